/*
 * Exit confirmation screen that may fill its ad area, then either leaves the app or returns to the
 * launch screen. onCreate picks the ad format from Constant settings. The Yes button and the Back
 * key run the same exit sequence: stop MyService, bring up the home screen, then let
 * finishAffinity close this activity and those below it with the same affinity. No reopens
 * AdActivityFirst instead.
 */
package galdetec.livemobile.tracker.ads;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;

import java.util.ArrayList;

public class AdActivityClose extends AppCompatActivity {
	private RecyclerView recycle_exit;
	private LinearLayout ll_native;
	private Dialog dialog;
	private TextView tvprivacyandpolicy;
	private ImageView hotapp;
	ArrayList<Ads_MoreApps> arrAdData = new ArrayList<>();
	private LinearLayout banner_native, adView, ll_nativead_container;
	private RelativeLayout bannerlayout;
	private FrameLayout nativelay;
	private CardView dialog_layout, card_id;
	private Button exit_yes, exit_no;
	private RelativeLayout rlayout_id, releblink;
	private LinearLayout nativeAdContainer;
	public static Boolean local_banner = false;
	private ImageView mbannerimg;
	ArrayList<Ads_MoreApps> Local_banner = new ArrayList<>();
	private ImageView imgFreeApp;
	private TextView txtFreeApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_activity_close);
		exit_yes = findViewById(R.id.exit_yes);
		exit_no = findViewById(R.id.exit_no);
		nativelay = findViewById(R.id.nativelay);
		banner_native = findViewById(R.id.banner_native);
		// Ads load only when the device is online and the ad status reads on, in any letter case.
		// If is_rectbanner is false, a big native ad is requested only when its id is non-empty.
		// Any other is_rectbanner value shows BigBanner in banner_native.
		if (Constant.isOnline(this) && Constant.getAD_STATUS(this).equalsIgnoreCase("on")) {
			if (Constant.isOnline(this)) {
				if (Constant.getis_rectbanner(this).equalsIgnoreCase("false")) {

					if (!Constant.getbignative(this).equalsIgnoreCase("")) {
						Constant.loadNativeAds(this, nativelay, banner_native);
						Constant.GoogleNativeBig = null;
						Constant.refreshloadBig_NativeAds(this, nativelay, banner_native);
					}
				} else {
					Constant.BigBanner(this, banner_native);
				}
			}
		}

		exit_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(AdActivityClose.this, MyService.class);
				stopService(intent);
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				// The home intent starts before finishAffinity runs, so the launcher is in front
				// while this task's activities close.
				startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startActivity(startMain);
				finishAffinity();
			}
		});

		exit_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(AdActivityClose.this, AdActivityFirst.class);
				// CLEAR_TOP removes the activities above an existing AdActivityFirst in the task,
				// this one included, instead of stacking them further.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back repeats the Yes button's exit sequence, so Back on this screen always leaves the
		// app.
		Intent intent = new Intent(this, MyService.class);

		stopService(intent);
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startActivity(startMain);
		finishAffinity();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

/*
 * Lists the promoted apps fetched by the splash screen in a one-column grid, with icons loaded by
 * Picasso, and asks for confirmation before opening the tapped app's store page. It checks the
 * static list in Ads_SplashActivity, swaps in the list held by Ads_MoreApps, and shows a no-apps
 * view when nothing is there. Taps are found by an item touch listener with a GestureDetector
 * rather than by click listeners on the rows.
 */
package galdetec.livemobile.tracker.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity {


    /**
     * Only no_apps is looked up in onCreate; apps stays null here, which the null check below
     * allows.
     */
    private RelativeLayout no_apps, mm, apps;
    private RecyclerView recycle_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps_ap);
        no_apps = findViewById(R.id.no_apps);
        recycle_exit = findViewById(R.id.recycle_exit);
        recycle_exit.setHasFixedSize(true);
        recycle_exit.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_exit.setLayoutManager(layoutManager);
        // Uses the static list as it is now: if the splash fetch has not answered or failed, it is
        // empty and the no-apps view shows. The list is not watched, so later data appears only
        // when the activity is created again.
        if (Ads_SplashActivity.arrAdData.size() > 0) {
            showAd();
        } else {
            no_apps.setVisibility(View.VISIBLE);
            if (apps != null) {
                apps.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showAd() {
        // Swaps in the list held by Ads_MoreApps and checks its size again before binding.
        Ads_SplashActivity.arrAdData = Ads_MoreApps.getArrAdDataExit();
        if (Ads_SplashActivity.arrAdData.size() > 0) {

            AdViewAdapter adapter = new AdViewAdapter(MoreAppsActivity.this, Ads_SplashActivity.arrAdData);
            recycle_exit.setAdapter(adapter);

            // The position passed in comes from getChildAdapterPosition. Example: tapping the
            // third row gives 2, and Yes opens the store page for arrAdData.get(2).
            recycle_exit.addOnItemTouchListener(new RecyclerTouchListener(MoreAppsActivity.this, recycle_exit, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {


                    AlertDialog.Builder builder = new AlertDialog.Builder(MoreAppsActivity.this);
                    builder.setMessage("Are You Want To Download This App?");


                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {



                            // Only the package name is used by gotoAppStore; the app name is
                            // passed but ignored.
                            gotoAppStore(Ads_SplashActivity.arrAdData.get(position).getApp_name(),
                                    Ads_SplashActivity.arrAdData.get(position).getPackage_name());

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

                public void onLongClick(View view, int position) {

                }
            }));

        } else {

            callWhenAdNotVisible();
        }

    }

    private void callWhenAdNotVisible() {
    }

    private void gotoAppStore(String app_name, String app_package_name) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_package_name)));
        }
    }


    public interface ClickListener {
        void onClick(View view, int position);

    }

    /**
     * Reports single taps on rows without consuming touches, so scrolling keeps working.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {
            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the lift of a
                    // single tap, which is what triggers the click below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    recycleView.findChildViewUnder(e.getX(), e.getY());
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every intercepted event goes to the detector, but the listener fires only for an
            // event over a child view that the detector reports as handled.
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false leaves the event to the RecyclerView, so taps never stop scrolling.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Binds Ads_MoreApps entries to "ads_adview_listitem_close" rows from the list passed in; the
     * no-argument constructor leaves an empty list and a null context.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<Ads_MoreApps_Holder> {
        ArrayList<Ads_MoreApps> data = new ArrayList<>();
        Context context;

        public AdViewAdapter() {

        }

        public AdViewAdapter(Context context, ArrayList<Ads_MoreApps> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public Ads_MoreApps_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adview_listitem_close, parent, false);
            return new Ads_MoreApps_Holder(view);
        }

        @Override
        public void onBindViewHolder(Ads_MoreApps_Holder holder, int position) {
            final Ads_MoreApps getApps = data.get(position);
            // Picasso loads the icon address asynchronously and, for a recycled holder, replaces
            // the earlier request aimed at the same image view.
            Picasso.get().load(getApps.getApp_icon()).into(holder.appicon);

            holder.appname.setText(getApps.getApp_name());

        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

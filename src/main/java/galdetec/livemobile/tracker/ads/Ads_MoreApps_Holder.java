package galdetec.livemobile.tracker.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galdetec.livemobile.tracker.R;

/**
 * One row of the more-apps list (ads_adview_listitem_close): the app's icon and its name.
 */
public class Ads_MoreApps_Holder extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;

    public Ads_MoreApps_Holder(View itemView) {
        super(itemView);
        appicon = itemView.findViewById(R.id.appicon);
        appname = itemView.findViewById(R.id.appname);
    }
}

/*
 * Binds watch-history entries into rows with an optional day header, cover, title and a simplified
 * modified time. When a saved play position exists locally, a position/duration progress label is
 * added. The position is looked up on each bind through a RealmHelper owned by the adapter.
 */
package com.evriro.app.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.History;
import com.evriro.app.model.db.PlayPosition;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<History.PageDataBean, BaseViewHolder> {
    /**
     * One helper per adapter, queried once for every bound row.
     */
    RealmHelper realmHelper = new RealmHelper();

    public HistoryAdapter(int layoutResId, List<History.PageDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, History.PageDataBean item) {
        TextView date = helper.getView(R.id.date);
        // Only entries flagged to show their day display the tag as a header and the rest hide it,
        // so grouping depends on how the list sets that flag.
        if (item.isShowDay()) {
            date.setVisibility(View.VISIBLE);
            date.setText(item.getTag());
        } else date.setVisibility(View.GONE);

        ImageView img = helper.getView(R.id.img);
        ImageLoader.load(mContext, item.getCoverUrl(), img);

        helper.setText(R.id.title, item.getVideoName())
                .setText(R.id.time, CalculateUtils.simTime(item.getModifiedTime()));

        // A null result means no saved position for this video id. The progress label is then
        // hidden, so a recycled row does not keep another video's progress.
        PlayPosition position = realmHelper.getVideoPlayPosition(item.getVideoId());
        if (position != null) {
            TextView progress = helper.getView(R.id.progress);
            // Both values go through seconds2minutes and are joined with a slash.
            String p = CalculateUtils.seconds2minutes(position.getPosition()) + "/" + CalculateUtils.seconds2minutes(position.getDuration());
            progress.setVisibility(View.VISIBLE);
            progress.setText(p);
        } else helper.getView(R.id.progress).setVisibility(View.GONE);
    }
}

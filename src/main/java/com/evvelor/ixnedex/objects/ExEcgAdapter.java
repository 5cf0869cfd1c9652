/*
 * Shows a Realm list of ECG records, one row each, with date, duration, heart rate, a coloured
 * indicator, a user badge, and bold text for unread records. The whole row and its delete button
 * carry the same record as a tag and share one MyClickListener. That listener receives both the
 * record and the clicked view, so it can tell an open from a delete. The listener is attached only
 * when a row is inflated, so it has to be set before the list first draws. getItem reads its own
 * reference to the constructor's collection.
 */
package com.evvelor.ixnedex.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvelor.baselib.realm.dto.ex.RealmEcgItem;
import com.evvelor.baselib.utils.BaseUtils;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.baselib.utils.StringUtils;
import com.evvelor.ixnedex.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ExEcgAdapter extends RealmBaseAdapter<RealmEcgItem> implements ListAdapter {


    private Context context;
    /**
     * The constructor takes no Context; context is set only through setContext.
     */
    public ExEcgAdapter(OrderedRealmCollection<RealmEcgItem> realmResults) {
        super(realmResults);
        this.items = realmResults;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Views are looked up once per new row and cached in the ViewHolder stored as the row's
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LogUtils.e(""+ BaseUtils.isNormalModel());
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_list_ecg_item, parent, false);
            viewHolder.itemDate = (TextView) convertView.findViewById(R.id.ex_ecg_item_date);
            viewHolder.actionDelete = (TextView) convertView.findViewById(R.id.ex_ecg_list_delete);
            viewHolder.listItem = convertView.findViewById(R.id.ex_list_ecg_item);
            viewHolder.itemIndicator = convertView.findViewById(R.id.ex_ecg_item_indicator);
            viewHolder.itemDuration = convertView.findViewById(R.id.ex_ecg_item_duration);

            viewHolder.itemHr = convertView.findViewById(R.id.ex_ecg_item_hr);
            viewHolder.itemHrText = convertView.findViewById(R.id.ex_ecg_item_hr_text);
            viewHolder.itemUser = convertView.findViewById(R.id.ex_ecg_item_user);

            // Both the delete button and the whole row use the same listener; the listener decides
            // which action from the view it is passed.
            viewHolder.actionDelete.setOnClickListener(mListener);

            viewHolder.listItem.setOnClickListener(mListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (adapterData != null) {
            RealmEcgItem item = adapterData.get(position);
            // Both clickable views get the same record again on each bind, so a recycled row never
            // reports the previous record.
            viewHolder.actionDelete.setTag(item);
            viewHolder.listItem.setTag(item);
            // Indicator 0 is green, 1 is yellow and 2 is red; any other value hits default and
            // keeps whatever background the view already had.
            switch (item.getIndicator()) {
                case 0:
                    viewHolder.itemIndicator.setBackgroundResource(R.mipmap.indicator_green);
                    break;
                case 1:
                    viewHolder.itemIndicator.setBackgroundResource(R.mipmap.indicator_yellow);
                    break;
                case 2:
                    viewHolder.itemIndicator.setBackgroundResource(R.mipmap.indicator_red);
                    break;
                default:
                    break;
            }

            viewHolder.itemDate.setText(StringUtils.dateToNewString(item.getDate()));

            viewHolder.itemDuration.setText(StringUtils.makeDurationFormat(item.getDuration()));
            // Heart rates of 65535 and 0 both show "--"; a rate of 72 shows "72".
            if (item.getHr() == 65535||item.getHr() == 0) {
                viewHolder.itemHr.setText("--");
            } else {
                viewHolder.itemHr.setText(String.valueOf(item.getHr()));
            }
            // User 1 gets badge A and user 2 gets badge B; any other value hides the badge with
            // INVISIBLE, which keeps its space in the row.
            if (item.getUser() == 1) {
                viewHolder.itemUser.setVisibility(View.VISIBLE);
                viewHolder.itemUser.setImageResource(R.mipmap.user_a);
            }else if (item.getUser() == 2){
                viewHolder.itemUser.setVisibility(View.VISIBLE);
                viewHolder.itemUser.setImageResource(R.mipmap.user_b);
            } else {
                viewHolder.itemUser.setVisibility(View.INVISIBLE);
            }

            // Both branches set all four typefaces because rows are recycled; without the read
            // branch, bold from an unread record would stay on a read one.
            if (!item.isRead()) {
                viewHolder.itemDate.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.itemHr.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.itemHrText.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.itemDuration.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                viewHolder.itemDate.setTypeface(Typeface.DEFAULT);
                viewHolder.itemHr.setTypeface(Typeface.DEFAULT);
                viewHolder.itemHrText.setTypeface(Typeface.DEFAULT);
                viewHolder.itemDuration.setTypeface(Typeface.DEFAULT);
            }

        }

        return convertView;
    }

    /**
     * Caches view references for one row; getView fills only the fields it binds.
     */
    private static class ViewHolder {
        TextView actionDelete;

        View listItem;
        View itemIndicator;
        TextView itemReport;
        TextView itemDate;
        TextView itemDuration;

        TextView itemName;
        TextView itemResult;
        TextView itemHr;
        TextView itemHrText;

        ImageView itemUser;
    }

    private OrderedRealmCollection<RealmEcgItem> items;

    @Override
    public RealmEcgItem getItem(int position) {
        // Reads the collection kept by the constructor.
        return items.get(position);
    }


    private MyClickListener mListener;

    public void setOnClickListener(MyClickListener myClickListener) {
        this.mListener = myClickListener;
    }

    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The clicked view must carry a RealmEcgItem tag, as both views bound in getView do.
            myOnClick((RealmEcgItem) v.getTag(), v);
        }

        public abstract void myOnClick(RealmEcgItem data, View v);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

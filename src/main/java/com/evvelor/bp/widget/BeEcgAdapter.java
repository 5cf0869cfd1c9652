/*
 * Binds a live Realm collection of ECG results to list rows showing time, heart rate, user name
 * and a colour mark derived from the stored diagnosis. Rows are recycled through a ViewHolder kept
 * in the view tag. Each bound result is placed on the delete button and row body tags, so
 * MyClickListener can hand it to myOnClick. setOnClickListener must run before rows are inflated,
 * and setContext before rows are bound, since the colours and the placeholder name are read
 * through that Context.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvelor.baselib.realm.dto.bp.BeEcgResult;
import com.evvelor.bp.R;
import com.evvelor.bp.objs.BeEcgDiagnosis;
import com.evvelor.bp.utils.StringUtilsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class BeEcgAdapter extends RealmBaseAdapter<BeEcgResult> implements ListAdapter{

    private Context context;
    /**
     * Casts the clicked view's tag, which getView sets to the row's BeEcgResult.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            this.myOnClick((BeEcgResult) v.getTag(), v);
        }
        public abstract void myOnClick(BeEcgResult item, View v);
    }
    private OrderedRealmCollection<BeEcgResult> items;
    private MyClickListener mListener;

    public BeEcgAdapter(OrderedRealmCollection<BeEcgResult> items) {
        super(items);
        this.items = items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(viewGroup.getContext());
            view = inflator.inflate(R.layout.be_list_ecg_item, viewGroup, false);
            viewHolder = new ViewHolder();

            // Listeners are wired only here, at inflation, so a recycled row keeps the listener it
            // was created with.
            viewHolder.actionDelete = (TextView) view.findViewById(R.id.be_ecg_list_delete);
            viewHolder.actionDelete.setOnClickListener(mListener);
            viewHolder.listItem = view.findViewById(R.id.be_ecg_list_item);
            viewHolder.listItem.setOnClickListener(mListener);
            viewHolder.time = (TextView) view.findViewById(R.id.be_ecg_time);
            viewHolder.hr = (TextView) view.findViewById(R.id.be_ecg_hr);
            viewHolder.user = (TextView) view.findViewById(R.id.be_ecg_user);
            viewHolder.itemMark = (ImageView) view.findViewById(R.id.be_ecg_mark);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if(adapterData != null) {
            BeEcgResult item = adapterData.get(i);
            // The tags are reset on each bind so that a recycled row reports its current result,
            // not the one it showed before.
            viewHolder.actionDelete.setTag(item);
            viewHolder.listItem.setTag(item);
            // The indicator runs from 0 to 3, mapped to green, yellow, red and grey. Values
            // outside that range leave the mark as it was.
            BeEcgDiagnosis diagnosis = new BeEcgDiagnosis(item.getDiagnose());
            switch (diagnosis.getIndicator()){
                case 0:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                    break;
                case 1:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.indicator_yellow));
                    break;
                case 2:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.indicator_red));
                    break;
                case 3:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.indicator_grey));
                    break;

            }
            viewHolder.time.setText(StringUtilsKt.unixTimeString(item.getTime()));
            viewHolder.hr.setText(String.valueOf(item.getHr()));
            // Falls back to the placeholder string when the name is empty.
            if(item.getName().length()>0) {
                viewHolder.user.setText(item.getName());

            }else {
                viewHolder.user.setText(context.getResources().getString(R.string.be_name_null));
            }
        }
        return view;
    }

    private static class ViewHolder {
        TextView actionDelete;
        View listItem;
        TextView time;
        TextView hr;
        TextView user;
        ImageView itemMark;

    }


    @Override
    public BeEcgResult getItem(int i) {
        // Reads from the collection passed to the constructor.
        return items.get(i);
    }


    public void setOnClickListener(MyClickListener listener)
    {
        mListener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

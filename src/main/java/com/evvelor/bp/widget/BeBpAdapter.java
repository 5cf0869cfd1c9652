/*
 * Binds a live Realm collection of blood pressure results to list rows showing time, systolic,
 * diastolic, pulse, user name and a colour mark. Rows are recycled through a ViewHolder stored in
 * the view tag. The bound result is stored as the tag of both the delete button and the row body,
 * so MyClickListener can pass it to myOnClick. The listener and the Context are injected by
 * setters: the listener must be set before rows are first inflated, and the Context before any row
 * is bound.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evvelor.baselib.realm.dto.bp.BeBpResult;
import com.evvelor.bp.R;
import com.evvelor.bp.objs.BeBpDiagnosis;
import com.evvelor.bp.utils.StringUtilsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class BeBpAdapter extends RealmBaseAdapter<BeBpResult> implements ListAdapter {

    private Context context;

    /**
     * Unwraps the tag set in getView, so it only works on views whose tag holds a BeBpResult.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            this.myOnClick((BeBpResult) v.getTag(), v);
        }
        public abstract void myOnClick(BeBpResult item, View v);
    }

    private OrderedRealmCollection<BeBpResult> items;
    private MyClickListener mListener;

    /**
     * The collection is also kept locally for getItem.
     */
    public BeBpAdapter(OrderedRealmCollection<BeBpResult> items) {
        super(items);
        this.items = items;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Listeners are attached only when a row is inflated. Recycled rows keep whatever listener
        // they got at that point, so calling setOnClickListener after the list has shown rows does
        // not reach them.
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(viewGroup.getContext());
            view = inflator.inflate(R.layout.be_list_bp_item, viewGroup, false);
            viewHolder = new ViewHolder();

            viewHolder.actionDelete = (TextView) view.findViewById(R.id.be_bp_list_delete);
            viewHolder.actionDelete.setOnClickListener(mListener);
            viewHolder.listItem = view.findViewById(R.id.be_bp_list_item);
            viewHolder.listItem.setOnClickListener(mListener);

            viewHolder.itemMark = (ImageView) view.findViewById(R.id.be_bp_mark);
            viewHolder.time = (TextView) view.findViewById(R.id.be_bp_time);
            viewHolder.sys = (TextView) view.findViewById(R.id.be_bp_sys);
            viewHolder.dia = (TextView) view.findViewById(R.id.be_bp_dia);
            viewHolder.pr = (TextView) view.findViewById(R.id.be_bp_pr);
            viewHolder.user = (TextView) view.findViewById(R.id.be_bp_user);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // adapterData is the collection held by RealmBaseAdapter. When it is null, the recycled
        // row is returned with its previous content.
        if(adapterData != null) {
            BeBpResult item = adapterData.get(i);
            // The tags are reset on every bind because a recycled row may previously have shown
            // another result.
            viewHolder.actionDelete.setTag(item);
            viewHolder.listItem.setTag(item);

            viewHolder.time.setText(StringUtilsKt.unixTimeString(item.getTime()));
            viewHolder.sys.setText(String.valueOf(item.getSys()));
            viewHolder.dia.setText(String.valueOf(item.getDia()));
            viewHolder.pr.setText(String.valueOf(item.getPr()));
            // An empty name shows the placeholder string resource instead.
            if(item.getName().length()>0) {
                viewHolder.user.setText(item.getName());
        }else{
                viewHolder.user.setText(context.getResources().getString(R.string.be_name_null));
            }
            BeBpDiagnosis diagnosis = new BeBpDiagnosis(item.getSys(),item.getDia());
            // The diagnosis built from systolic and diastolic values yields an indicator from 0 to
            // 4, mapped to blue, green, yellow, orange and red. Any other value leaves the mark's
            // background unchanged.
            switch (diagnosis.getIndicator()){
                case 0:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.r_blue));
                    break;
                case 1:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.r_green));
                    break;
                case 2:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.r_yellow));
                    break;
                case 3:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.r_orange));
                    break;
                case 4:
                    viewHolder.itemMark.setBackgroundColor(context.getResources().getColor(R.color.r_red));
                    break;

            }
        }
        return view;
    }

    private static class ViewHolder {
        TextView actionDelete;
        View listItem;
        ImageView itemMark;
        TextView time;
        TextView sys;
        TextView dia;
        TextView pr;
        TextView user;
    }

    @Override
    public BeBpResult getItem(int i) {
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

/*
 * Fills one list row per stored sleep record with its date, its time span and two summary values
 * chosen by the record's device mode. getView reuses rows through a ViewHolder kept in the row's
 * tag. Mode 1 records, or all records when BranchCodes.showHrAndOxy is true, show average SpO2 and
 * mean heart rate; mode 0 records show the O2 score and the drop count. A selection mode keeps
 * chosen record ids as strings in mSelectedList; onItemClick toggles them, and each row shows its
 * state on a check icon.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.constant.BranchCodes;
import com.evvelor.lib.jalrelia.mesurement.O2Item;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.mesurement.SleepDataItem;
import com.evvelor.lib.jalrelia.utils.CustUtils;
import com.evvelor.lib.jalrelia.utils.CustomerUtil;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class O2DataAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as is, so row count and content follow it.
     */
    private List<SleepData> sleepDataList;
    private LayoutInflater mInflater;
    /**
     * When true, the mode icon is shown, except on O2Plus devices.
     */
    private Boolean isCheckO2 = false;

    /**
     * Ids of selected records in the form String.valueOf(SleepData.getId()); getSelectedList hands
     * out this same list.
     */
    private List<String> mSelectedList = new ArrayList<>();
    private boolean isSelectable = false;

    public O2DataAdapter(Context context, List<SleepData> dataList, Boolean isCheckO2) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sleepDataList = dataList;
        this.isCheckO2 = isCheckO2;
    }

    @Override
    public int getCount() {
        return sleepDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return sleepDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for new rows; recycled rows take the holder back
        // from their tag.
        if (convertView == null) {
            LogTool.println("convertView=null");
            convertView = mInflater.inflate(R.layout.list_o2_data, null);
            holder = new ViewHolder();
            holder.mCheckIv = (ImageView) convertView.findViewById(R.id.iv_check_icon);
            holder.mO2IvMode = (ImageView) convertView.findViewById(R.id.o2_iv_mode);
            holder.mO2TvDate = (TextView) convertView.findViewById(R.id.o2_tv_date);
            holder.mO2TvTime = (TextView) convertView.findViewById(R.id.o2_tv_time);
            holder.mO2TvO2Score = (TextView) convertView.findViewById(R.id.o2_tv_o2score);
            holder.mO2TvDrops = (TextView) convertView.findViewById(R.id.o2_tv_drops);
            holder.mO2TvO2ScoreVal = (TextView) convertView.findViewById(R.id.o2_tv_o2score_val);
            holder.mO2TvDropsVal = (TextView) convertView.findViewById(R.id.o2_tv_drops_val);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SleepData s = sleepDataList.get(position);
        SleepDataItem sleepDataItem = s.getSleepDataItem();
        int mp_num = 0;
        int hr_result = 0;
        float o2_result = 0;
        List<O2Item> mp_list = new ArrayList<>();
        // Heart rate samples come from the SleepData itself, while mode and summary values come
        // from its SleepDataItem.
        List<O2Item> old_list = s.getO2List();

        boolean isRead = s.isRead();
        byte mode = sleepDataItem.getDeviceMode();
        LogTool.d("sleepDataFileName -- " + s.getFileName());


        // Both dates default to now, so the row still shows times if reading them from the record
        // throws.
        Date date = new Date();
        Date endDate = new Date();
        try {
            date = new Date(sleepDataItem.getStartTime());
            // Recording time is multiplied by 1000 before it is added to the millisecond start, so
            // it is read as seconds; e.g. 3600 ends the span one hour after the start.
            endDate = new Date(sleepDataItem.getStartTime() + (sleepDataItem.getRecordingTime() * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sDate = MyStringUtils.makeDataDateString(date);
        String sTime = MyStringUtils.makeTimeString(date, endDate);

        if (isSelectable) {
            holder.mCheckIv.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckIv.setVisibility(View.GONE);
        }

        // The check state is set on every bind, so a recycled row does not keep the previous
        // record's selection.
        if (mSelectedList.contains(String.valueOf(s.getId()))) {
            holder.mCheckIv.setSelected(true);
        } else {
            holder.mCheckIv.setSelected(false);
        }

        if (isCheckO2) {
            if (BranchCodes.isO2PlusDevice()) {
                holder.mO2IvMode.setVisibility(View.GONE);
            } else {
                holder.mO2IvMode.setVisibility(View.VISIBLE);
            }

        } else {
            holder.mO2IvMode.setVisibility(View.GONE);
        }
        holder.mO2TvDate.setText(sDate);
        holder.mO2TvTime.setText(sTime);

        String spo2Str = "";
        // The score views are made visible on every bind because the mode 0 branch may have hidden
        // them on a recycled row.
        holder.mO2TvO2Score.setVisibility(View.VISIBLE);
        holder.mO2TvO2ScoreVal.setVisibility(View.VISIBLE);

        // With showHrAndOxy true, mode 0 records also take this branch.
        if (mode == 1 || BranchCodes.showHrAndOxy()) {
            holder.mO2IvMode.setBackgroundResource(R.drawable.fitness);
            holder.mO2TvO2Score.setText(BranchCodes.isBabyO2() ? R.string.av_oxy : R.string.av_spo2);
            holder.mO2TvDrops.setText(R.string.av_pr);
            byte averagespo2 = sleepDataItem.getAverageSPO2();
            spo2Str = averagespo2 + "%";
            for (O2Item item : old_list) {
                // The mean pulse skips samples whose HR is 65535, e.g. 70, 80 and 65535 give 75;
                // with no counted samples the useless_val string is shown instead.
                if (item.getHR() != 65535) {
                    mp_list.add(item);
                    mp_num += item.getHR();
                }
            }
            if (mp_list.size() != 0) {
                hr_result = (mp_num / mp_list.size());
                String hr_result_str = hr_result + "";
                holder.mO2TvDropsVal.setText(hr_result_str);
            } else {
                holder.mO2TvDropsVal.setText(R.string.useless_val);
            }

            if (averagespo2 != -1) {
                holder.mO2TvO2ScoreVal.setText(spo2Str);
            } else {
                holder.mO2TvO2ScoreVal.setText(R.string.useless_val);
            }

        } else if (mode == 0) {
            // When the medical certificate flag is '1', the O2 score label and value are hidden
            // for mode 0 records.
            if (CustUtils.getMedCert() == '1') {
                holder.mO2TvO2Score.setVisibility(View.GONE);
                holder.mO2TvO2ScoreVal.setVisibility(View.GONE);
            }

            holder.mO2IvMode.setBackgroundResource(R.drawable.sleep);
            holder.mO2TvO2Score.setText(R.string.O2);
            holder.mO2TvDrops.setText(R.string.drops);
            // The stored score is divided by ten for display, e.g. 85 shows as 8.5; a score of -1
            // shows as --.
            o2_result = (float) (sleepDataItem.getO2Score() * 0.1);
            String o2_result_str = "" + o2_result;
            // Masking reads the drop count as unsigned 0 to 255, e.g. a byte of -6 becomes 250.
            int drops = sleepDataItem.getM4PercentODI() & 0xFF;
            // spo2Str is still empty in this branch, so only users for whom isCnUser is true get a
            // suffix after the count.
            String drops_str = drops + (CustomerUtil.isCnUser() ? "次" : spo2Str);
            if (sleepDataItem.getO2Score()!=-1) {
                holder.mO2TvO2ScoreVal.setText(o2_result_str);
            } else {
                holder.mO2TvO2ScoreVal.setText("--");
            }

            // Counts from 251 to 255 show the more_than_250 text instead of the number.
            if (drops > 250) {
                holder.mO2TvDropsVal.setText(R.string.more_than_250);
            } else {
                holder.mO2TvDropsVal.setText(drops_str);
            }
        }

        // Unread records are bold black and read ones plain grey; both branches set all six text
        // views, so a recycled row does not keep the other style.
        if (!isRead) {
            holder.mO2TvO2Score.getPaint().setFakeBoldText(true);
            holder.mO2TvO2Score.setTextColor(Color.BLACK);
            holder.mO2TvDrops.getPaint().setFakeBoldText(true);
            holder.mO2TvDrops.setTextColor(Color.BLACK);
            holder.mO2TvO2ScoreVal.getPaint().setFakeBoldText(true);
            holder.mO2TvO2ScoreVal.setTextColor(Color.BLACK);
            holder.mO2TvDropsVal.getPaint().setFakeBoldText(true);
            holder.mO2TvDropsVal.setTextColor(Color.BLACK);
            holder.mO2TvDate.getPaint().setFakeBoldText(true);
            holder.mO2TvDate.setTextColor(Color.BLACK);
            holder.mO2TvTime.getPaint().setFakeBoldText(true);
            holder.mO2TvTime.setTextColor(Color.BLACK);
        } else {
            holder.mO2TvO2Score.getPaint().setFakeBoldText(false);
            holder.mO2TvO2Score.setTextColor(Color.parseColor("#545353"));
            holder.mO2TvDrops.getPaint().setFakeBoldText(false);
            holder.mO2TvDrops.setTextColor(Color.parseColor("#545353"));
            holder.mO2TvO2ScoreVal.getPaint().setFakeBoldText(false);
            holder.mO2TvO2ScoreVal.setTextColor(Color.parseColor("#545353"));
            holder.mO2TvDropsVal.getPaint().setFakeBoldText(false);
            holder.mO2TvDropsVal.setTextColor(Color.parseColor("#545353"));
            holder.mO2TvDate.getPaint().setFakeBoldText(false);
            holder.mO2TvDate.setTextColor(Color.parseColor("#545353"));
            holder.mO2TvTime.getPaint().setFakeBoldText(false);
            holder.mO2TvTime.setTextColor(Color.parseColor("#545353"));
        }
        return convertView;
    }


    public List<String> getSelectedList() {
        return mSelectedList;
    }

    /**
     * Toggles the id in or out of the selection and redraws the list.
     */
    public void onItemClick(String itemId) {
        if (mSelectedList.contains(itemId)) {
            mSelectedList.remove(itemId);
        } else {
            mSelectedList.add(itemId);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws only when the mode actually changes.
     */
    public void setSelectable(boolean selectable) {
        if (isSelectable != selectable) {
            isSelectable = selectable;
            notifyDataSetChanged();
        }
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    /**
     * Unlike clearSelection, this does not redraw, so checks stay on screen until the next
     * refresh.
     */
    public void clear() {
        mSelectedList.clear();
    }

    public void clearSelection() {
        mSelectedList.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        ImageView mCheckIv;
        ImageView mO2IvMode;
        TextView mO2TvDate;
        TextView mO2TvTime;
        TextView mO2TvO2Score;
        TextView mO2TvDrops;
        TextView mO2TvO2ScoreVal;
        TextView mO2TvDropsVal;
    }
}

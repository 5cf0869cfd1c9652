/*
 * Binds the expandable detail row of a body-composition list. For the metric most recently
 * selected elsewhere, it shows the value, the band the value falls in, a range bar or chart, and
 * an explanation. The selection arrives through EventBus as an ItemEvent, and onItemEvent stores
 * it in clickedEntity. convert then reads that stored entity, not the row's own item, to get the
 * BFData record and the ItemBean whose type picks one of sixteen layouts. The row's own item
 * supplies only the isOpen flag, which setVisibility turns into an expanded or zero-size row; body
 * age is the one case that finishes later, from an asynchronous Realm query.
 */
package com.evvelor.lib.bodyfat.adpater.data.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.bodyfat.BFApplication;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.adpater.data.entity.ItemBean;
import com.evvelor.lib.bodyfat.adpater.data.entity.NormalMultipleEntity;
import com.evvelor.lib.bodyfat.adpater.data.utils.BodyFatDataParser;
import com.evvelor.lib.bodyfat.event.ItemEvent;
import com.evvelor.lib.bodyfat.objs.realm.BFData;
import com.evvelor.lib.bodyfat.objs.realm.BFUser;
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil;
import com.evvelor.lib.bodyfat.view.ItemBarView;
import com.evvelor.lib.bodyfat.view.ItemPieView;

import io.realm.Realm;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One provider instance serves every row of view type 25, so the fields below are shared by all
 * such rows and are not held per row.
 */
public class DesItem extends BaseItemProvider< NormalMultipleEntity, BaseViewHolder> {
    /**
     * Entity from the last matching ItemEvent. It stays null until one arrives, and while it is
     * null convert only applies the open or closed state.
     */
    private NormalMultipleEntity clickedEntity;
    /**
     * Metric type of the last bind, taken from the ItemBean, and -1 until convert reaches the
     * switch. The body-age callback reads it later to tell whether the row has since moved to
     * another metric.
     */
    private int desType = -1;
    /**
     * Row position carried by the last matching ItemEvent; -100 until one arrives.
     */
    private int desItemPosition = -100 ;

    /**
     * Body-shape images used when the device language is Chinese. They are indexed by the
     * body-shape value minus one, so values 1 to 9 map to entries 0 to 8.
     */
    private int[] picBodyShape = {R.drawable.pic_body_shape_1,
            R.drawable.pic_body_shape_2,
            R.drawable.pic_body_shape_3,
            R.drawable.pic_body_shape_4,
            R.drawable.pic_body_shape_5,
            R.drawable.pic_body_shape_6,
            R.drawable.pic_body_shape_7,
            R.drawable.pic_body_shape_8,
            R.drawable.pic_body_shape_9 };

    /**
     * Same nine-entry, 1-based mapping as picBodyShape, used for every other device language.
     */
    private int[] enPicBodyShape = {
            R.drawable.pic_body_shape_a,
            R.drawable.pic_body_shape_b,
            R.drawable.pic_body_shape_c,
            R.drawable.pic_body_shape_d,
            R.drawable.pic_body_shape_e,
            R.drawable.pic_body_shape_f,
            R.drawable.pic_body_shape_g,
            R.drawable.pic_body_shape_h,
            R.drawable.pic_body_shape_i,
    };

    {
        // Runs for every instance at construction, so each provider receives ItemEvent as soon as
        // it exists, before any row is bound, until BFDataAdapter.release takes it off.
        EventBus.getDefault().register(this);
    }

    /**
     * The multi-type adapter matches rows to this provider by this number, so entities meant for
     * this row must report the same type.
     */
    @Override
    public int viewType() {
        return 25;
    }

    /**
     * Inflated for each row of this type; every view id looked up in convert has to exist in this
     * layout.
     */
    @Override
    public int layout() {
        return R.layout.bf_data_item_des;
    }

    /**
     * Binds one row in a fixed order. It applies expand or collapse, stops if no entity has been
     * selected, registers the fold click, and stops if the entity lacks its test item or data. It
     * then resets the optional sections and fills the views for the chosen metric.
     */
    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // Every entity bound here must carry a Boolean under isOpen, because unboxing a missing
        // value throws before anything else is bound.
        boolean isOpen = (Boolean) item.get("isOpen");
        // Runs before the early returns, so a row is collapsed or expanded even when no metric has
        // been selected yet.
        setVisibility(helper, isOpen);


        if (clickedEntity == null) {
            // With no selection the row keeps whatever content its recycled view last showed.
            return;
        }
        // Both values come from the event's entity, so every open detail row shows the same
        // selected metric whatever its own item holds.
        ItemBean testItem = (ItemBean) clickedEntity.get("testItem");
        BFData bfData = (BFData) clickedEntity.get("item");
        // Registered before the data check, so the fold icon still reports clicks when the
        // selected entity carries no test item or data.
        helper.addOnClickListener(R.id.item_icon_fold);
        // If either value is missing, the row gets only its visibility and the fold click.
        if (testItem == null || bfData == null) {
            return;
        }
        // Kept in the field and not in a local so the asynchronous body-age callback can compare
        // against the latest bind.
        desType = testItem.type;
        // A fresh parser per bind supplies the range parsing, the band lookup and each metric's
        // label, colour, position and state tables.
        BodyFatDataParser parser = new BodyFatDataParser();

        ImageView itemIcon = helper.getView(R.id.item_icon);
        TextView itemName = helper.getView(R.id.item_name);
        TextView itemValue = helper.getView(R.id.tv_item_value);
        TextView itemState = helper.getView(R.id.tv_item_state);
        TextView ageStatus = helper.getView(R.id.tv_item_age_status);
        ConstraintLayout normalLayout = helper.getView(R.id.ll_normal);
        LinearLayout weightLayout = helper.getView(R.id.ll_container_weight);
        // These four optional sections start hidden on every bind because a recycled row keeps
        // whatever a previous metric made visible. Only the cases that need them turn them back
        // on.
        weightLayout.setVisibility(View.GONE);
        TextView explainText = helper.getView(R.id.tv_data_item_explain);
        ItemBarView barView = helper.getView(R.id.ibv_state_indicator);
        ImageView bodyShape = helper.getView(R.id.iv_body_shape);
        bodyShape.setVisibility(View.GONE);
        ItemPieView itemPieView = helper.getView(R.id.ipv_nutrition_grade);
        itemPieView.setVisibility(View.GONE);
        TextView nutritionExplain = helper.getView(R.id.tv_nutrition_grade_explain);
        nutritionExplain.setVisibility(View.GONE);

        // Read once per bind. Cases 7 to 9 show kilograms only when this equals 1 and convert to
        // pounds for any other stored value.
        int currentBfWeightUnit = BasePrefUtils.readIntPreferences(mContext, "CURRENT_BF_WEIGHT_UNIT");
        // Cases 1 to 12 share one pattern. Each parses the metric's range string, finds which band
        // the value lies in, and labels the state chip with that band's string. It then sets the
        // chip background level from the matching state table and hands the same arrays plus the
        // case number to the bar view. Cases 13 to 16 use text, an age lookup, a pie chart or an
        // image instead of the bar, and any other type leaves the views as reset above.
        switch (desType) {
            case 1:
                itemIcon.setImageResource(R.mipmap.ic_bmi_s);
                itemName.setText(R.string.bf_label_title_bmi);
                itemValue.setText(String.valueOf(bfData.getBmi()));
                itemState.setVisibility(View.VISIBLE);
                // The range is stored on the record as a string and turned into band boundaries
                // here. The same array drives both the band lookup and the bar.
                double[] doubles1 = parser.stringToDoubleArr(bfData.getBmiRange());
                int[] sectionsArr = parser.getBMISectionsArr();
                int[] colorsArr = parser.getBMIColorsArr();
                int[] positionArr = parser.getBMIPositionArr();
                // This band index reads all the parallel tables below, so each metric's section
                // and state arrays must be long enough for any index the lookup can return.
                int index1 = parser.getSectionIndex(doubles1, bfData.getBmi());
                // Band labels may contain line breaks; they are flattened to a single line for the
                // chip.
                itemState.setText(helper.convertView.getContext().getString(sectionsArr[index1]).replace("\n", " "));
                // The drawable level picks the chip background for this band from the state table,
                // which is separate from the bar colours.
                itemState.getBackground().setLevel(parser.getBMIStateIndex()[index1]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_bmi_explain);
                // The last argument is the case number, which every bar case passes in the same
                // way.
                barView.setParams(doubles1, sectionsArr, colorsArr, positionArr, bfData.getBmi(), 1);
                break;
            case 2:
                itemIcon.setImageResource(R.mipmap.ic_body_fat_s);
                itemName.setText(R.string.bf_label_title_body_fat);
                itemValue.setText(String.valueOf(bfData.getRatioOfFat()) + " %");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles2 = parser.stringToDoubleArr(bfData.getRatioOfFatRange());
                int[] sectionsArr2 = parser.getBodyFatSectionsArr();
                int[] colorsArr2 = parser.getBodyFatColorsArr();
                int[] positionArr2 = parser.getBodyFatPositionArr();
                int index2 = parser.getSectionIndex(doubles2, bfData.getRatioOfFat());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr2[index2]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getBodyFatStateIndex()[index2]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_body_fat_explain);
                barView.setParams(doubles2, sectionsArr2, colorsArr2, positionArr2, bfData.getRatioOfFat(), 2);
                break;
            case 3:
                itemIcon.setImageResource(R.mipmap.ic_metabolism_s);
                itemName.setText(R.string.bf_label_title_metabolism);
                itemValue.setText(String.valueOf(bfData.getBmr()) + " kcal");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles3 = parser.stringToDoubleArr(bfData.getBmrRange());
                int[] sectionsArr3 = parser.getBmrSectionsArr();
                int[] colorsArr3 = parser.getBmrColorsArr();
                int[] positionArr3 = parser.getBmrPositionArr();
                int index3 = parser.getSectionIndex(doubles3, bfData.getBmr());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr3[index3]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getBmrStateIndex()[index3]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_bmr_explain);
                barView.setParams(doubles3, sectionsArr3, colorsArr3, positionArr3, bfData.getBmr(), 3);
                break;
            case 4:
                itemIcon.setImageResource(R.mipmap.ic_weight_s);
                itemName.setText(R.string.bf_label_title_weight);
                // Weight text goes through the shared conversion helper, which is handed the view
                // to fill. The muscle, fat and bone cases instead build their kg or lb text here.
                UnitConversionUtil.Companion.weightConversion(bfData.getWeight(), itemValue, mContext);
                itemState.setVisibility(View.VISIBLE);
                double[] doubles4 = parser.stringToDoubleArr(bfData.getWeightRange());
                int[] sectionsArr4 = parser.getWeightSectionsArr();
                int[] colorsArr4 = parser.getWeightColorsArr();
                int[] positionArr4 = parser.getWeightPositionArr();
                int index4 = parser.getSectionIndex(doubles4, bfData.getWeight());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr4[index4]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getWeightStateIndex()[index4]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                // Weight shows the extra weight container in place of the explanation text.
                explainText.setVisibility(View.GONE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                // Shown only for weight: ideal weight and fat-free weight, each passed through the
                // same helper as the main value.
                weightLayout.setVisibility(View.VISIBLE);
                TextView idealWeightView = helper.getView(R.id.tv_weight_01);
                UnitConversionUtil.Companion.weightConversion(bfData.getIdealWeight(), idealWeightView, mContext);
                TextView fatFreeWeightView = helper.getView(R.id.tv_weight_02);
                UnitConversionUtil.Companion.weightConversion(bfData.getFatFreeBodyWeight(), fatFreeWeightView, mContext);

                explainText.setVisibility(View.GONE);
                barView.setParams(doubles4, sectionsArr4, colorsArr4, positionArr4, bfData.getWeight(), 4);
                break;
            case 5:
                itemIcon.setImageResource(R.mipmap.ic_moisture_rate_s);
                itemName.setText(R.string.bf_label_title_moisture_rate);
                itemValue.setText(String.valueOf(bfData.getRatioOfWater()) + " %");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles5 = parser.stringToDoubleArr(bfData.getRatioOfWaterRange());
                int[] sectionsArr5 = parser.getMoistureRateSectionsArr();
                int[] colorsArr5 = parser.getMoistureRateColorsArr();
                int[] positionArr5 = parser.getMoistureRatePositionArr();
                int index5 = parser.getSectionIndex(doubles5, bfData.getRatioOfWater());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr5[index5]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getMoistureRateStateIndex()[index5]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_moisture_rate_explain);
                barView.setParams(doubles5, sectionsArr5, colorsArr5, positionArr5, bfData.getRatioOfWater(), 5);
                break;
            case 6:
                itemIcon.setImageResource(R.mipmap.ic_protein_s);
                itemName.setText(R.string.bf_label_title_protein_rate);
                itemValue.setText(String.valueOf(bfData.getRatioOfProtein()) + " %");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles6 = parser.stringToDoubleArr(bfData.getRatioOfProteinRange());
                int[] sectionsArr6 = parser.getProteinRateSectionsArr();
                int[] colorsArr6 = parser.getProteinRateColorsArr();
                int[] positionArr6 = parser.getProteinRatePositionArr();
                int index6 = parser.getSectionIndex(doubles6, bfData.getRatioOfProtein());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr6[index6]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getProteinRateStateIndex()[index6]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_protein_rate_explain);
                barView.setParams(doubles6, sectionsArr6, colorsArr6, positionArr6, bfData.getRatioOfProtein(), 6);
                break;
            case 7:
                itemIcon.setImageResource(R.mipmap.ic_muscle_s);
                itemName.setText(R.string.bf_label_title_muscle_weight);
                // Kilograms come straight from the record, and any other unit setting converts the
                // stored value with kgToLb. The band lookup and bar below still use the stored,
                // unconverted value.
                if (1 == currentBfWeightUnit) {
                    itemValue.setText(String.valueOf(bfData.getWeightOfMuscle()) + " " + mContext.getString(R.string.bf_unit_weight_kg));
                } else {
                    itemValue.setText(UnitConversionUtil.Companion.kgToLb(bfData.getWeightOfMuscle()) + " " + mContext.getString(R.string.bf_unit_weight_lb));
                }
                itemState.setVisibility(View.VISIBLE);
                double[] doubles7 = parser.stringToDoubleArr(bfData.getWeightOfMuscleRange());
                int[] sectionsArr7 = parser.getMuscleWeightSectionsArr();
                int[] colorsArr7 = parser.getMuscleWeightColorsArr();
                int[] positionArr7 = parser.getMuscleWeightPositionArr();
                int index7 = parser.getSectionIndex(doubles7, bfData.getWeightOfMuscle());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr7[index7]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getMuscleWeightStateIndex()[index7]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_muscle_weight_explain);
                barView.setParams(doubles7, sectionsArr7, colorsArr7, positionArr7, bfData.getWeightOfMuscle(), 7);
                break;
            case 8:
                itemIcon.setImageResource(R.mipmap.ic_body_fat_s);
                itemName.setText(R.string.bf_label_title_fat_weight);
                if (1 == currentBfWeightUnit) {
                    itemValue.setText(String.valueOf(bfData.getWeightOfFat()) + " " + mContext.getString(R.string.bf_unit_weight_kg));
                } else {
                    itemValue.setText(UnitConversionUtil.Companion.kgToLb(bfData.getWeightOfFat()) + " " + mContext.getString(R.string.bf_unit_weight_lb));
                }
                itemState.setVisibility(View.VISIBLE);
                double[] doubles8 = parser.stringToDoubleArr(bfData.getWeightOfFatRange());
                int[] sectionsArr8 = parser.getFatWeightSectionsArr();
                int[] colorsArr8 = parser.getFatWeightColorsArr();
                int[] positionArr8 = parser.getFatWeightPositionArr();
                int index8 = parser.getSectionIndex(doubles8, bfData.getWeightOfFat());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr8[index8]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getFatWeightStateIndex()[index8]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_fat_weight_explain);
                barView.setParams(doubles8, sectionsArr8, colorsArr8, positionArr8, bfData.getWeightOfFat(), 8);
                break;
            case 9:
                itemIcon.setImageResource(R.mipmap.ic_bone_weight_s);
                itemName.setText(R.string.bf_label_title_bone_weight);
                if (1 == currentBfWeightUnit) {
                    itemValue.setText(String.valueOf(bfData.getWeightOfBone()) + " " + mContext.getString(R.string.bf_unit_weight_kg));
                } else {
                    itemValue.setText(UnitConversionUtil.Companion.kgToLb(bfData.getWeightOfBone()) + " " + mContext.getString(R.string.bf_unit_weight_lb));
                }
                itemState.setVisibility(View.VISIBLE);
                double[] doubles9 = parser.stringToDoubleArr(bfData.getWeightOfBoneRange());
                int[] sectionsArr9 = parser.getBoneWeightSectionsArr();
                int[] colorsArr9 = parser.getBoneWeightColorsArr();
                int[] positionArr9 = parser.getBoneWeightPositionArr();
                int index9 = parser.getSectionIndex(doubles9, bfData.getWeightOfBone());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr9[index9]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getBoneWeightStateIndex()[index9]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_bone_weight_explain);
                barView.setParams(doubles9, sectionsArr9, colorsArr9, positionArr9, bfData.getWeightOfBone(), 9);
                break;
            case 10:
                itemIcon.setImageResource(R.mipmap.ic_bone_weight_s);
                itemName.setText(R.string.bf_label_title_msk_rate);
                itemValue.setText(String.valueOf(bfData.getRatioOfSkeletalMuscle()) + " %");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles10 = parser.stringToDoubleArr(bfData.getRatioOfSkeletalMuscleRange());
                int[] sectionsArr10 = parser.getMskWeightSectionsArr();
                int[] colorsArr10 = parser.getMskWeightColorsArr();
                int[] positionArr10 = parser.getMskWeightPositionArr();
                int index10 = parser.getSectionIndex(doubles10, bfData.getRatioOfSkeletalMuscle());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr10[index10]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getMskWeightStateIndex()[index10]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_msk_weight_explain);
                barView.setParams(doubles10, sectionsArr10, colorsArr10, positionArr10, bfData.getRatioOfSkeletalMuscle(), 10);
                break;
            case 11:
                itemIcon.setImageResource(R.mipmap.ic_visceral_fat);
                itemName.setText(R.string.bf_label_title_visceral_fat);
                // The cast truncates toward zero, so a reading of 7.8 shows as level 7.
                int level = (int) bfData.getLevelOfVisceralFat();
                // if <= 2.0 Level is 2
                if (bfData.getLevelOfVisceralFat() <= 2.0) {
                    level = 2;
                }
                // The adjusted level, not the raw reading, also feeds the band lookup and the bar,
                // so text, chip and bar agree. For example, a reading of 1.4 is shown, banded and
                // drawn as 2.
                itemValue.setText("" + level);
                itemState.setVisibility(View.VISIBLE);
                double[] doubles11 = parser.stringToDoubleArr(bfData.getLevelOfVisceralFatRange());
                int[] sectionsArr11 = parser.getVisceralFatSectionsArr();
                int[] colorsArr11 = parser.getVisceralFatColorsArr();
                int[] positionArr11 = parser.getVisceralFatPositionArr();
                int index11 = parser.getSectionIndex(doubles11, level);
                itemState.setText(helper.convertView.getContext().getString(sectionsArr11[index11]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getVisceralFatStateIndex()[index11]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_visceral_fat_explain);
                barView.setParams(doubles11, sectionsArr11, colorsArr11, positionArr11, level, 11);
                break;
            case 12:
                itemIcon.setImageResource(R.mipmap.ic_body_fat_s);
                itemName.setText(R.string.bf_label_title_subcutis_fat);
                itemValue.setText(bfData.getRatioOfSubcutaneousFat() + " %");
                itemState.setVisibility(View.VISIBLE);
                double[] doubles12 = parser.stringToDoubleArr(bfData.getRatioOfSubcutaneousFatRange());
                int[] sectionsArr12 = parser.getSubcutaneousFatSectionsArr();
                int[] colorsArr12 = parser.getSubcutaneousFatColorsArr();
                int[] positionArr12 = parser.getSubcutaneousFatPositionArr();
                int index12 = parser.getSectionIndex(doubles12, bfData.getRatioOfSubcutaneousFat());
                itemState.setText(helper.convertView.getContext().getString(sectionsArr12[index12]).replace("\n", " "));
                itemState.getBackground().setLevel(parser.getSubcutaneousFatStateIndex()[index12]);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.VISIBLE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_subcutaneous_fat_explain);
                barView.setParams(doubles12, sectionsArr12, colorsArr12, positionArr12, bfData.getRatioOfSubcutaneousFat(), 12);
                break;
            case 13:
                itemIcon.setImageResource(R.mipmap.ic_heart_rate_s);
                itemName.setText(R.string.bf_label_title_heart_rate);
                itemState.setVisibility(View.GONE);
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.GONE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                // Both ends must be non-empty to show a range. For example, min 110 and max 140
                // give "110 - 140 /min"; if either is empty the n/a string is shown instead.
                if (!bfData.getRateOfBurnFatMax().isEmpty() && !bfData.getRateOfBurnFatMin().isEmpty()) {
                    itemValue.setText(bfData.getRateOfBurnFatMin() + " - " + bfData.getRateOfBurnFatMax() + " /min");
                } else {
                    itemValue.setText(R.string.na);
                }
                explainText.setText(R.string.bf_fat_burning_hr_explain);
                break;
            case 14:
                itemIcon.setImageResource(R.mipmap.ic_body_age_s);
                itemName.setText(R.string.bf_label_title_body_age);
                // Cleared first so a recycled row does not show the previous metric's value while
                // the age query runs.
                itemValue.setText("");

                // A one-element array lets the anonymous callbacks hand back a result, since
                // captured locals cannot be reassigned.
                final BFUser[] user = new BFUser[1];
                // Realm runs the query on a background thread and delivers onSuccess later on the
                // calling thread, after convert has returned.
                BFApplication.bodyFatRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Looks up the current user by id; if there is no match, user[0] stays
                        // null and the age is never set.
                        BFUser result = realm.where(BFUser.class).equalTo("id", Long.valueOf(BFUser.Companion.getCurrentUserId())).findFirst();
                        if (result != null) {
                            // Copied out because the managed object belongs to the background
                            // transaction's Realm and cannot be used on the UI thread.
                            user[0] = realm.copyFromRealm(result);
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (user[0] != null && desType == 14) {
                            // Set asynchronously, after convert has returned, and only while body
                            // age is still the selected metric.
                            itemValue.setText("" + user[0].getAge());
                        }
                    }
                });

                // For this metric the age-status view replaces the state chip, and no bar is
                // drawn.
                itemState.setVisibility(View.GONE);
                ageStatus.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.VISIBLE);

                explainText.setVisibility(View.VISIBLE);
                barView.setVisibility(View.GONE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                explainText.setText(R.string.bf_body_age_explain);
                break;
            case 15:
                itemIcon.setImageResource(R.mipmap.ic_weight_s);
                itemName.setText(R.string.bf_label_title_nutrition_grade);
                itemValue.setVisibility(View.VISIBLE);
                itemState.setVisibility(View.GONE);

                // Fixed boundaries for the pie chart, used in place of a parsed range string.
                double[] doubles15 = {0, 1, 2, 3, 4, 5};
                int[] sectionsArr15 = parser.getNutritionGradeSectionsArr();
                int[] colorsArr15 = parser.getNutritionGradeColorsArr();
                int[] positionArr15 = parser.getNutritionGradePositionArr();
                // Nutrition state is 1-based. A value of 4 reads label sectionsArr15[3] and picks
                // the normal explanation; 1 to 3 pick the under-nutrition text, and 5 or more the
                // over-nutrition text. Values below 1, or past the end of the label array, have no
                // label and throw.
                int index15 = (int) bfData.getStateOfNutrition();
                itemValue.setText(helper.convertView.getContext().getString(sectionsArr15[index15 - 1]).replace("\n", " "));
                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.GONE);

                explainText.setVisibility(View.GONE);
                barView.setVisibility(View.GONE);
                bodyShape.setVisibility(View.GONE);
                itemPieView.setVisibility(View.VISIBLE);
                nutritionExplain.setVisibility(View.VISIBLE);

                if (index15 <= 3) {
                    nutritionExplain.setText(R.string.bf_nutrition_grade_less_nutrition_explain);
                } else if (index15 == 4) {
                    nutritionExplain.setText(R.string.bf_nutrition_grade_normal_explain);
                } else {
                    nutritionExplain.setText(R.string.bf_nutrition_grade_over_nutrition_explain);
                }
                // The pie receives the 1-based value itself, not the array index used for the
                // label.
                itemPieView.setParams(doubles15, sectionsArr15, colorsArr15, positionArr15, index15);
                break;
            case 16:
                itemIcon.setImageResource(R.mipmap.ic_body_age_s);
                itemName.setText(R.string.bf_label_title_body_type);
                itemValue.setVisibility(View.VISIBLE);
                itemState.setVisibility(View.GONE);

                ageStatus.setVisibility(View.GONE);
                normalLayout.setVisibility(View.GONE);

                explainText.setVisibility(View.GONE);
                barView.setVisibility(View.GONE);
                bodyShape.setVisibility(View.VISIBLE);
                itemPieView.setVisibility(View.GONE);
                nutritionExplain.setVisibility(View.GONE);

                // Body shape is 1-based like nutrition: value 3 selects image and label entry 2.
                // Values outside 1 to 9 fall outside both image arrays.
                int index16 = (int) bfData.getBodyShape();
                int picBodyShapeTmp = 0;
                // Only the language code is compared, so every Chinese locale, whatever its region
                // or script, gets the first image set.
                if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                    picBodyShapeTmp = picBodyShape[index16 - 1];
                } else {
                    picBodyShapeTmp = enPicBodyShape[index16 - 1];
                }
                itemValue.setText(parser.getBodyShapeSectionsArr()[index16 - 1]);
                bodyShape.setImageResource(picBodyShapeTmp);
                break;
            default:
                break;

        }

    }

    /**
     * Shows or hides the whole row. Setting GONE alone would still leave the row's slot in a
     * RecyclerView, so a closed row is also given zero width and height. Opening restores full
     * width and content height.
     */
    public void setVisibility(BaseViewHolder holder, boolean isVisibility) {
        View convertView = holder.convertView;
        // The cast holds only while the row view sits in a RecyclerView; the params object is
        // changed in place.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) convertView.getLayoutParams();
        if (isVisibility) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            convertView.setVisibility(View.VISIBLE);
        } else {
            convertView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // Setting the changed params again requests a new layout, so the size change takes effect.
        convertView.setLayoutParams(layoutParams);
    }

    /**
     * Delivered on the main thread, so the fields it writes are touched only from the thread that
     * also runs convert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemEvent(ItemEvent event) {
        // Other actions are ignored and leave the previous selection in place.
        if (event.getAction().equals("body_fat_des_view")){
            // Only stores the selection; nothing here refreshes rows, so the new entity appears
            // only when convert next runs.
            clickedEntity = (NormalMultipleEntity) event.getDataMap().get("entity");
            // Unboxed, so a matching event must carry an Integer under desItemPosition.
            desItemPosition = (Integer) event.getDataMap().get("desItemPosition");
        }

    }



}

/*
 * Lists the body-composition measures the app can show. Each constant carries a string resource
 * for its name, a string resource for its explanation and a drawable for its icon. The string ids
 * come from the shared common R class, and the icons come from the app's own R class. An instance
 * crosses a Parcel as its constant name alone, so writeToParcel and CREATOR must stay symmetric:
 * one writes name and the other maps it back through valueOf.
 */
package com.evvelor.jalrelia.utils.fat

import android.os.Parcel
import android.os.Parcelable

import com.evvelor.common.R

/**
 * All three properties are build-time resource ids, not display values, so they must be resolved
 * through a Context before anything is shown. Several constants share an icon; for example,
 * MuscleMass and MuscleMassRate both use icon_muscle_s.
 */
enum class BodyComponent(val componentName: Int, val componentInterpretation: Int, val icon: Int): Parcelable {
    Weight(R.string.weight, R.string.wl_details_weight_hint, com.evvelor.jalrelia.R.drawable.icon_weight_s),
    BodyFat(R.string.body_fat, R.string.bf_body_fat_explain, com.evvelor.jalrelia.R.drawable.icon_body_fat_s),
    BMI(R.string.bmi, R.string.wl_details_bmi_hint, com.evvelor.jalrelia.R.drawable.icon_bmi_s),
    MuscleMass(R.string.muscle_mass, R.string.bf_muscle_weight_explain, com.evvelor.jalrelia.R.drawable.icon_muscle_s),
    MuscleMassRate(R.string.muscle_mass_rate, R.string.bf_muscle_rate_weight_explain, com.evvelor.jalrelia.R.drawable.icon_muscle_s),
    FatMass(R.string.fat_mass, R.string.bf_fat_weight_explain, com.evvelor.jalrelia.R.drawable.icon_weight_s),
    BoneMass(R.string.wl_lable_title_bone_mass, R.string.bf_bone_weight_explain, com.evvelor.jalrelia.R.drawable.icon_bone_weight_s),
    WaterMassRate(R.string.body_water, R.string.bf_moisture_rate_explain, com.evvelor.jalrelia.R.drawable.icon_moisture_rate_s),
    WaterMass(R.string.water_weight, R.string.bf_water_mass_explain, com.evvelor.jalrelia.R.drawable.icon_moisture_rate_s),
    BMR(R.string.BMR, R.string.bf_bmr_explain, com.evvelor.jalrelia.R.drawable.icon_metabolism_s),
    SkeletalMuscleMass(R.string.skeletal_muscle_mass, R.string.bf_msk_weight_explain, com.evvelor.jalrelia.R.drawable.icon_bone_weight_s),
    ProteinRate(R.string.protein_ratio, R.string.bf_protein_rate_explain, com.evvelor.jalrelia.R.drawable.icon_protein_s),
    ProteinMass(R.string.protein_mass, R.string.protein_mass_explain, com.evvelor.jalrelia.R.drawable.icon_protein_s),
    VisceralFatLevel(R.string.visceral_fat, R.string.bf_visceral_fat_explain, com.evvelor.jalrelia.R.drawable.icon_visceral_fat),
    SubcutaneousFat(R.string.subcutaneous_fat, R.string.bf_subcutaneous_fat_explain, com.evvelor.jalrelia.R.drawable.icon_body_fat_s),
    PhysicalAge(R.string.body_age, R.string.bf_body_age_explain, com.evvelor.jalrelia.R.drawable.icon_body_age_s),
    FatFreeBodyWeight(R.string.fat_free_body_weight, R.string.fat_free_body_weight_explain, com.evvelor.jalrelia.R.drawable.icon_weight_s),
    IdealWeight(R.string.ideal_body_weight, R.string.wl_details_fat_ideal_body_weight_hint, com.evvelor.jalrelia.R.drawable.icon_weight_s),
    ObesityLevel(R.string.obesity_level, R.string.obesity_by_bmi, com.evvelor.jalrelia.R.drawable.icon_weight_s),
    BodyType(R.string.body_type, R.string.wl_details_fat_body_type_hint, com.evvelor.jalrelia.R.drawable.icon_weight_s);

    companion object CREATOR : Parcelable.Creator<BodyComponent> {
        override fun createFromParcel(parcel: Parcel): BodyComponent {
            // Reads back the single string written by writeToParcel. The !! throws on a null
            // string, and valueOf throws IllegalArgumentException when the text matches no
            // constant. The read therefore succeeds only for a name spelled exactly like a
            // constant in this enum.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BodyComponent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

/*
 * Declares the realmGet$/realmSet$ pair for every persisted field of a scale measurement record,
 * through which Realm reads and writes the record. On a managed object each getter reads the
 * current database row and each setter writes it, so setters must run inside a write transaction
 * on the Realm's thread. Many body values appear in several forms side by side: the plain or Kg
 * form is a double, and the Lb and StLb forms are usually Strings. Nothing here keeps these forms
 * in step, because each setter updates only its own field. Flags, levels and type codes are
 * separate int or boolean columns.
 */
package io.realm;

public interface com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxyInterface {
    /**
     * member, memberId and userId are Strings, whereas BFData refers to its user through a long,
     * so comparing the two needs a conversion such as Long.parseLong("42") == 42L.
     */
    public String realmGet$member();
    public void realmSet$member(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    /**
     * min, max and avg are Strings, so sorting or comparing them as text goes character by
     * character: "9".compareTo("10") is positive, so "9" sorts after "10".
     */
    public String realmGet$min();
    public void realmSet$min(String value);
    public String realmGet$max();
    public void realmSet$max(String value);
    public String realmGet$avg();
    public void realmSet$avg(String value);
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * The weight group mixes types. weightKg, weightLb and weightStLb are doubles, while weightSt
     * and weightG are ints, so storing a fractional value in weightSt or weightG needs a cast that
     * truncates, e.g. (int) 12.9 becomes 12. This differs from the segment fields below, whose Lb
     * and StLb forms are Strings.
     */
    public double realmGet$weightStLb();
    public void realmSet$weightStLb(double value);
    public int realmGet$weightSt();
    public void realmSet$weightSt(int value);
    public int realmGet$weightG();
    public void realmSet$weightG(int value);
    public double realmGet$weightKg();
    public void realmSet$weightKg(double value);
    public double realmGet$weightLb();
    public void realmSet$weightLb(double value);
    /**
     * allBody, leftLeg, rightLeg, rightArm and leftArm each carry eight values: plain, Kg, Lb and
     * StLb, and the same four with Muscle added. The plain and Kg values are doubles, and the Lb
     * and StLb values are Strings. The declarations are not in a regular order (rightLegStLb sits
     * after leftLegMuscleStLb, for example), so when adding or changing a segment value, check all
     * eight names.
     */
    public double realmGet$allBody();
    public void realmSet$allBody(double value);
    public double realmGet$allBodyMuscle();
    public void realmSet$allBodyMuscle(double value);
    public double realmGet$allBodyKg();
    public void realmSet$allBodyKg(double value);
    /**
     * Lb and StLb values are Strings, so writing one from a number means formatting it first. The
     * chosen text is exactly what later reads return, because the getter does no conversion back
     * to a number.
     */
    public String realmGet$allBodyLb();
    public void realmSet$allBodyLb(String value);
    public String realmGet$allBodyStLb();
    public void realmSet$allBodyStLb(String value);
    public String realmGet$allBodyMuscleStLb();
    public void realmSet$allBodyMuscleStLb(String value);
    public String realmGet$allBodyMuscleLb();
    public void realmSet$allBodyMuscleLb(String value);
    public double realmGet$allBodyMuscleKg();
    public void realmSet$allBodyMuscleKg(double value);
    public double realmGet$leftLeg();
    public void realmSet$leftLeg(double value);
    public double realmGet$leftLegKg();
    public void realmSet$leftLegKg(double value);
    public String realmGet$leftLegLb();
    public void realmSet$leftLegLb(String value);
    public String realmGet$leftLegStLb();
    public void realmSet$leftLegStLb(String value);
    public double realmGet$rightLeg();
    public void realmSet$rightLeg(double value);
    public double realmGet$rightLegKg();
    public void realmSet$rightLegKg(double value);
    public String realmGet$rightLegLb();
    public void realmSet$rightLegLb(String value);
    public double realmGet$rightLegMuscle();
    public void realmSet$rightLegMuscle(double value);
    public double realmGet$rightLegMuscleKg();
    public void realmSet$rightLegMuscleKg(double value);
    public String realmGet$rightLegMuscleLb();
    public void realmSet$rightLegMuscleLb(String value);
    public String realmGet$leftLegMuscleStLb();
    public void realmSet$leftLegMuscleStLb(String value);
    public String realmGet$rightLegStLb();
    public void realmSet$rightLegStLb(String value);
    public String realmGet$rightLegMuscleStLb();
    public void realmSet$rightLegMuscleStLb(String value);
    public double realmGet$leftLegMuscle();
    public void realmSet$leftLegMuscle(double value);
    public double realmGet$leftLegMuscleKg();
    public void realmSet$leftLegMuscleKg(double value);
    public String realmGet$leftLegMuscleLb();
    public void realmSet$leftLegMuscleLb(String value);
    public double realmGet$rightArm();
    public void realmSet$rightArm(double value);
    public double realmGet$rightArmKg();
    public void realmSet$rightArmKg(double value);
    public String realmGet$rightArmLb();
    public void realmSet$rightArmLb(String value);
    public double realmGet$rightArmMuscle();
    public void realmSet$rightArmMuscle(double value);
    public double realmGet$rightArmMuscleKg();
    public void realmSet$rightArmMuscleKg(double value);
    public double realmGet$leftArm();
    public void realmSet$leftArm(double value);
    public double realmGet$leftArmKg();
    public void realmSet$leftArmKg(double value);
    public String realmGet$leftArmLb();
    public void realmSet$leftArmLb(String value);
    public double realmGet$leftArmMuscle();
    public void realmSet$leftArmMuscle(double value);
    public double realmGet$leftArmMuscleKg();
    public void realmSet$leftArmMuscleKg(double value);
    public String realmGet$rightArmMuscleLb();
    public void realmSet$rightArmMuscleLb(String value);
    public String realmGet$leftArmMuscleStLb();
    public void realmSet$leftArmMuscleStLb(String value);
    public String realmGet$leftArmStLb();
    public void realmSet$leftArmStLb(String value);
    public String realmGet$leftArmMuscleLb();
    public void realmSet$leftArmMuscleLb(String value);
    public String realmGet$rightArmStLb();
    public void realmSet$rightArmStLb(String value);
    public String realmGet$rightArmMuscleStLb();
    public void realmSet$rightArmMuscleStLb(String value);
    /**
     * bone, muscleMass, proteinMass and waterMass each have Min and Max doubles stored as
     * independent columns. Nothing here requires Min to be at most Max, so code that builds a
     * range from them should not assume that order.
     */
    public double realmGet$boneMass();
    public void realmSet$boneMass(double value);
    public double realmGet$boneMin();
    public void realmSet$boneMin(double value);
    public double realmGet$boneMax();
    public void realmSet$boneMax(double value);
    public double realmGet$muscleMassMin();
    public void realmSet$muscleMassMin(double value);
    public double realmGet$muscleMassMax();
    public void realmSet$muscleMassMax(double value);
    public double realmGet$proteinMassMin();
    public void realmSet$proteinMassMin(double value);
    public double realmGet$proteinMassMax();
    public void realmSet$proteinMassMax(double value);
    public double realmGet$proteinPercent();
    public void realmSet$proteinPercent(double value);
    public double realmGet$waterMassMin();
    public void realmSet$waterMassMin(double value);
    public double realmGet$waterMassMax();
    public void realmSet$waterMassMax(double value);
    public double realmGet$moisturePercent();
    public void realmSet$moisturePercent(double value);
    /**
     * correctMeasurement, branchCode, deviceName and heartIndex are Strings while time is a long.
     * time and the String startDate and endDate fields below are separate columns, so changing one
     * leaves the others as they were.
     */
    public String realmGet$correctMeasurement();
    public void realmSet$correctMeasurement(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$heartIndex();
    public void realmSet$heartIndex(String value);
    /**
     * The int code fields here (electrode, state, bodyType, obesityDegree, babyFlag, dataCalcType,
     * impendenceType, impendenceProperty and bfaType) have no range check at this level, so any
     * int from -2147483648 to 2147483647 can be stored.
     */
    public int realmGet$electrode();
    public void realmSet$electrode(int value);
    /**
     * The boolean flags from isStabilized to isRead are independent columns, so combinations such
     * as isUploading and isUploaded both true can be stored. Code that treats several flags as one
     * status should set them in the same write transaction, so that other readers see them change
     * together.
     */
    public boolean realmGet$isStabilized();
    public void realmSet$isStabilized(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public boolean realmGet$isSelect();
    public void realmSet$isSelect(boolean value);
    public boolean realmGet$isContraction();
    public void realmSet$isContraction(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public double realmGet$temperature();
    public void realmSet$temperature(double value);
    public double realmGet$smPercent();
    public void realmSet$smPercent(double value);
    public double realmGet$musclePercent();
    public void realmSet$musclePercent(double value);
    /**
     * ffmStandard, bfmStandard, smmStandard, targetWeight, ffmControl, bfmControl, weightControl
     * and weightStandard each pair one double with Lb and StLb Strings. Setting the double leaves
     * the Strings holding their old text until they are written too.
     */
    public double realmGet$ffmStandard();
    public void realmSet$ffmStandard(double value);
    public String realmGet$ffmStandardLb();
    public void realmSet$ffmStandardLb(String value);
    public double realmGet$bfmStandard();
    public void realmSet$bfmStandard(double value);
    public String realmGet$bfmStandardLb();
    public void realmSet$bfmStandardLb(String value);
    public String realmGet$bfmStandardStLb();
    public void realmSet$bfmStandardStLb(String value);
    /**
     * smmMin/Max, bfmMin/Max, bfpMin/Max, weightMin/Max and bmiMin/Max are doubles, but bmrMin and
     * bmrMax are ints, so a computed bound such as 1450.6 is stored as 1450 after an (int) cast.
     */
    public double realmGet$smmMin();
    public void realmSet$smmMin(double value);
    public double realmGet$smmMax();
    public void realmSet$smmMax(double value);
    public double realmGet$smmStandard();
    public void realmSet$smmStandard(double value);
    public String realmGet$smmStandardLb();
    public void realmSet$smmStandardLb(String value);
    public String realmGet$smmStandardStLb();
    public void realmSet$smmStandardStLb(String value);
    public double realmGet$bfmMin();
    public void realmSet$bfmMin(double value);
    public double realmGet$bfmMax();
    public void realmSet$bfmMax(double value);
    public double realmGet$bfpMin();
    public void realmSet$bfpMin(double value);
    public double realmGet$bfpMax();
    public void realmSet$bfpMax(double value);
    public double realmGet$bfpStandard();
    public void realmSet$bfpStandard(double value);
    public int realmGet$bmrMin();
    public void realmSet$bmrMin(int value);
    public int realmGet$bmrMax();
    public void realmSet$bmrMax(int value);
    public double realmGet$bodyFatPercent();
    public void realmSet$bodyFatPercent(double value);
    public double realmGet$subcutaneousFatPercent();
    public void realmSet$subcutaneousFatPercent(double value);
    public String realmGet$ffmStandardStLb();
    public void realmSet$ffmStandardStLb(String value);
    public boolean realmGet$intentType();
    public void realmSet$intentType(boolean value);
    public boolean realmGet$isFitbitUploaded();
    public void realmSet$isFitbitUploaded(boolean value);
    public String realmGet$bodyFatId();
    public void realmSet$bodyFatId(String value);
    public double realmGet$weightMin();
    public void realmSet$weightMin(double value);
    public double realmGet$weightMax();
    public void realmSet$weightMax(double value);
    public double realmGet$targetWeight();
    public void realmSet$targetWeight(double value);
    public String realmGet$targetWeightLb();
    public void realmSet$targetWeightLb(String value);
    public String realmGet$targetWeightStLb();
    public void realmSet$targetWeightStLb(String value);
    public double realmGet$ffmControl();
    public void realmSet$ffmControl(double value);
    public String realmGet$ffmControlLb();
    public void realmSet$ffmControlLb(String value);
    public String realmGet$ffmControlStLb();
    public void realmSet$ffmControlStLb(String value);
    public double realmGet$bfmControl();
    public void realmSet$bfmControl(double value);
    public String realmGet$bfmControlLb();
    public void realmSet$bfmControlLb(String value);
    public String realmGet$bfmControlStLb();
    public void realmSet$bfmControlStLb(String value);
    public double realmGet$weightControl();
    public void realmSet$weightControl(double value);
    public String realmGet$weightControlLb();
    public void realmSet$weightControlLb(String value);
    public String realmGet$weightControlStLb();
    public void realmSet$weightControlStLb(String value);
    public double realmGet$targetBodyfatMass();
    public void realmSet$targetBodyfatMass(double value);
    public double realmGet$targetSMMMass();
    public void realmSet$targetSMMMass(double value);
    public double realmGet$bodyScore();
    public void realmSet$bodyScore(double value);
    /**
     * endDate and startDate are Strings rather than Date values, so ordering them as text matches
     * time order only when every value uses the same fixed-width format.
     */
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public int realmGet$bodyType();
    public void realmSet$bodyType(int value);
    public double realmGet$physicalAge();
    public void realmSet$physicalAge(double value);
    public String realmGet$weightStandardStLb();
    public void realmSet$weightStandardStLb(String value);
    public double realmGet$bmiMin();
    public void realmSet$bmiMin(double value);
    public double realmGet$bmiMax();
    public void realmSet$bmiMax(double value);
    public double realmGet$bmiStandard();
    public void realmSet$bmiStandard(double value);
    public int realmGet$kgScaleDivision();
    public void realmSet$kgScaleDivision(int value);
    public int realmGet$lbScaleDivision();
    public void realmSet$lbScaleDivision(int value);
    public String realmGet$weightStandardLb();
    public void realmSet$weightStandardLb(String value);
    public double realmGet$weightStandard();
    public void realmSet$weightStandard(double value);
    public boolean realmGet$isManuallyAdd();
    public void realmSet$isManuallyAdd(boolean value);
    public int realmGet$obesityDegree();
    public void realmSet$obesityDegree(int value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    /**
     * deviceType is a String here but an int in LescaleDevice and BeDevice, so relating them needs
     * a conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
     * text.
     */
    public String realmGet$deviceType();
    public void realmSet$deviceType(String value);
    /**
     * bmr and bmrStandard are ints here, while BFData stores bmr as a double, so copying from it
     * needs an (int) cast that drops the fraction, e.g. 1523.7 becomes 1523.
     */
    public int realmGet$bmr();
    public void realmSet$bmr(int value);
    public int realmGet$bmrStandard();
    public void realmSet$bmrStandard(int value);
    public boolean realmGet$isGoogleFitUploaded();
    public void realmSet$isGoogleFitUploaded(boolean value);
    public boolean realmGet$isSupportHR();
    public void realmSet$isSupportHR(boolean value);
    public double realmGet$visceralFat();
    public void realmSet$visceralFat(double value);
    public int realmGet$impendenceType();
    public void realmSet$impendenceType(int value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public double realmGet$bmi();
    public void realmSet$bmi(double value);
    /**
     * imp to imp5 and impendences0 to impendences9 are separate double columns rather than a list.
     * Code that walks them by index has to map each index to its own accessor, e.g. index 3 to
     * realmGet$impendences3, and there is no slot past impendences9.
     */
    public double realmGet$imp();
    public void realmSet$imp(double value);
    public double realmGet$imp2();
    public void realmSet$imp2(double value);
    public double realmGet$imp3();
    public void realmSet$imp3(double value);
    public double realmGet$imp4();
    public void realmSet$imp4(double value);
    public double realmGet$imp5();
    public void realmSet$imp5(double value);
    public double realmGet$impendences0();
    public void realmSet$impendences0(double value);
    public double realmGet$impendences1();
    public void realmSet$impendences1(double value);
    public double realmGet$impendences2();
    public void realmSet$impendences2(double value);
    public double realmGet$impendences3();
    public void realmSet$impendences3(double value);
    public double realmGet$impendences4();
    public void realmSet$impendences4(double value);
    public double realmGet$impendences5();
    public void realmSet$impendences5(double value);
    public double realmGet$impendences6();
    public void realmSet$impendences6(double value);
    public double realmGet$impendences7();
    public void realmSet$impendences7(double value);
    public double realmGet$impendences8();
    public void realmSet$impendences8(double value);
    public double realmGet$impendences9();
    public void realmSet$impendences9(double value);
    /**
     * age and gender are Strings here, though BFUser keeps gender as a byte. Using age as a number
     * needs parsing: Integer.parseInt("35") gives 35, and blank text throws NumberFormatException.
     */
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$babyFlag();
    public void realmSet$babyFlag(int value);
    public int realmGet$dataCalcType();
    public void realmSet$dataCalcType(int value);
    public int realmGet$impendenceProperty();
    public void realmSet$impendenceProperty(int value);
    public double realmGet$smi();
    public void realmSet$smi(double value);
    public int realmGet$precisionKg();
    public void realmSet$precisionKg(int value);
    public int realmGet$precisionLb();
    public void realmSet$precisionLb(int value);
    public int realmGet$precisionStLb();
    public void realmSet$precisionStLb(int value);
    public int realmGet$bfaType();
    public void realmSet$bfaType(int value);
}

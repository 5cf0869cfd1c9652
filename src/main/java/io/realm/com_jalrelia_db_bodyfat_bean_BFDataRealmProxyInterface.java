/*
 * Declares the realmGet$/realmSet$ accessor pair for each persisted field of a body-fat record:
 * the getter returns the field and the setter replaces it. In Realm, the model class implements
 * this interface and its proxy subclass overrides these methods. On a managed object each call
 * reads or writes the database row directly, while on an unmanaged object it uses the plain field.
 * Setters on a managed object must run inside a write transaction on the Realm's own thread, or
 * Realm throws IllegalStateException.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bodyfat_bean_BFDataRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * The numeric readings from weight down to weightOfBone are doubles. Changing any of these
     * types changes the Realm schema and needs a migration; otherwise opening the Realm fails with
     * RealmMigrationNeededException.
     */
    public double realmGet$weight();
    public void realmSet$weight(double value);
    public double realmGet$score();
    public void realmSet$score(double value);
    public double realmGet$bmi();
    public void realmSet$bmi(double value);
    public double realmGet$weightOfWater();
    public void realmSet$weightOfWater(double value);
    public double realmGet$weightOfFat();
    public void realmSet$weightOfFat(double value);
    public double realmGet$bmr();
    public void realmSet$bmr(double value);
    public double realmGet$ratioOfWater();
    public void realmSet$ratioOfWater(double value);
    public double realmGet$ratioOfFat();
    public void realmSet$ratioOfFat(double value);
    public double realmGet$levelOfVisceralFat();
    public void realmSet$levelOfVisceralFat(double value);
    public double realmGet$ratioOfProtein();
    public void realmSet$ratioOfProtein(double value);
    public double realmGet$weightOfProtein();
    public void realmSet$weightOfProtein(double value);
    public double realmGet$weightOfMuscle();
    public void realmSet$weightOfMuscle(double value);
    public double realmGet$ratioOfMuscle();
    public void realmSet$ratioOfMuscle(double value);
    public double realmGet$ageOfBody();
    public void realmSet$ageOfBody(double value);
    public double realmGet$weightOfBone();
    public void realmSet$weightOfBone(double value);
    /**
     * status is a byte, so it holds only -128 to 127; storing 200 needs a (byte) cast and reads
     * back as -56.
     */
    public byte realmGet$status();
    public void realmSet$status(byte value);
    /**
     * date and data are the first reference-typed fields here, so, unlike the primitives above,
     * their type does not rule out null, and callers should check before calling methods on them.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$data();
    public void realmSet$data(String value);
    public long realmGet$user();
    public void realmSet$user(long value);
    public double realmGet$ratioOfSkeletalMuscle();
    public void realmSet$ratioOfSkeletalMuscle(double value);
    public double realmGet$weightOfSkeletalMuscle();
    public void realmSet$weightOfSkeletalMuscle(double value);
    public double realmGet$fatFreeBodyWeight();
    public void realmSet$fatFreeBodyWeight(double value);
    public double realmGet$stateOfNutrition();
    public void realmSet$stateOfNutrition(double value);
    public double realmGet$ratioOfSubcutaneousFat();
    public void realmSet$ratioOfSubcutaneousFat(double value);
    public double realmGet$idealWeight();
    public void realmSet$idealWeight(double value);
    public double realmGet$bodyShape();
    public void realmSet$bodyShape(double value);
    /**
     * Every field from ageOfBodyRange to weightRange, plus rateOfBurnFatMax and rateOfBurnFatMin,
     * is a String rather than a number. Using one as a number needs parsing, and
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    public String realmGet$ageOfBodyRange();
    public void realmSet$ageOfBodyRange(String value);
    public String realmGet$bmiRange();
    public void realmSet$bmiRange(String value);
    public String realmGet$bmiWHORange();
    public void realmSet$bmiWHORange(String value);
    public String realmGet$bmrRange();
    public void realmSet$bmrRange(String value);
    public String realmGet$levelOfVisceralFatRange();
    public void realmSet$levelOfVisceralFatRange(String value);
    public String realmGet$rateOfBurnFatMax();
    public void realmSet$rateOfBurnFatMax(String value);
    public String realmGet$rateOfBurnFatMin();
    public void realmSet$rateOfBurnFatMin(String value);
    public String realmGet$ratioOfFatRange();
    public void realmSet$ratioOfFatRange(String value);
    public String realmGet$ratioOfMuscleRange();
    public void realmSet$ratioOfMuscleRange(String value);
    public String realmGet$ratioOfProteinRange();
    public void realmSet$ratioOfProteinRange(String value);
    public String realmGet$ratioOfSkeletalMuscleRange();
    public void realmSet$ratioOfSkeletalMuscleRange(String value);
    public String realmGet$ratioOfSubcutaneousFatRange();
    public void realmSet$ratioOfSubcutaneousFatRange(String value);
    public String realmGet$ratioOfWaterRange();
    public void realmSet$ratioOfWaterRange(String value);
    public String realmGet$weightOfBoneRange();
    public void realmSet$weightOfBoneRange(String value);
    public String realmGet$weightOfFatRange();
    public void realmSet$weightOfFatRange(String value);
    public String realmGet$weightOfMuscleRange();
    public void realmSet$weightOfMuscleRange(String value);
    public String realmGet$weightOfProteinRange();
    public void realmSet$weightOfProteinRange(String value);
    public String realmGet$weightOfWaterRange();
    public void realmSet$weightOfWaterRange(String value);
    public String realmGet$weightRange();
    public void realmSet$weightRange(String value);
    /**
     * desirableWeight and idealWeight are separate double fields, so setting one leaves the other
     * unchanged.
     */
    public double realmGet$desirableWeight();
    public void realmSet$desirableWeight(double value);
}

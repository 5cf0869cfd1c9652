package com.evvelor.baselib.data.bodyfat

/**
 * 体脂数据模型
 */
data class BodyFat(
        val f1ExtendData: String,//f1设备需要存储的一些扩展信息
        val deviceName: String,//体脂设备名称
        val deviceMacAddress: String,//设备MAC地址
        val age: Int,//年龄
        val allBody: String,//全身评级
        val allBodyData: String,//全身评级数据
        val allBodyMuscle: String,//全身肌肉
        val allBodyMuscleData: String,//全身肌肉数据
        val appleUploadFlag: Int,//Apple Health 上传标志
        val babyFlag: Int,//是否为婴儿标志
        val basalMetabolicRate: String,//基础代谢
        val bfmStandard: String,//体脂肪量标准范围
        val bioelectricalImpedance: String,//生物电阻抗
        val bmi: String,//BMI
        val bodyAge: Int,//身体年龄
        val bodyFat: String,//体脂率
        val bodyTypeAssessment: String,//身体状态
        val boneMass: String,//骨量
        val correctMeasurement: Int,//测量修正的标志位
        val createAt: Long,
        val deviceSn: String,//设备唯一编号
        val branchCode: String,//设备branchCode
        val deviceType: Int,//设备类型
        val fatControl: String,//脂肪控制量
        val fatFreeWeight: String,//去脂体重
        val fatLeftFootImpedance: String,//体脂左脚阻抗
        val fatLeftHandImpedance: String,//体脂左手阻抗
        val fatRightFootImpedance: String,//体脂右脚阻抗
        val fatRightHandImpedance: String,//体脂右手阻抗
        val fatTrunkImpedance: String,//体脂躯干阻抗
        val ffmStandard: String,//去脂体重标准范围
        val fitbitUploadFlag: Int,//fitbit 上传标志
        val gender: Int,//性别
        val googleFitUploadFlag: Int,//Google Fit 上传标志
        val heartRate: Int,//心率
        val id: Int,
        val idealBodyWeight: String,//理想体重
        val isDeleted: Int,//删除标志
        val lbWeight: String,//体重(lb)
        val leftArm: String,//左手肥胖度
        val leftArmData: String,//左手肥胖度数据
        val leftArmMuscle: String,//左手肌肉
        val leftArmMuscleData: String,//左手肌肉数据
        val leftLeg: String,//左脚肥胖度
        val leftLegData: String,//左脚肥胖度数据
        val leftLegMuscle: String,//左脚肌肉
        val leftLegMuscleData: String,//左脚肌肉数据
        val measureTime: String,//测量时间
        val memberId: String,//多用户对应的用户id
        val moisture: String,//水分
        val muscleControl: String,//肌肉控制量
        val muscleMass: String,//肌肉量
        val obesityLevel: String,//肥胖等级
        val points: String,//身体评价分数
        val protein: String,//蛋白质
        val rightArm: String,//右手肥胖度
        val rightArmData: String,//右手肥胖度数据
        val rightArmMuscle: String,//右手肌肉
        val rightArmMuscleData: String,//右手肌肉数据
        val rightLeg: String,//右脚肥胖度
        val rightLegData: String,//右脚肥胖度数据
        val rightLegMuscle: String,//右脚肌肉
        val rightLegMuscleData: String,//右脚肌肉数据
        val skeletalMuscle: String,//骨骼肌
        val smi: String,//骨骼肌指数
        val smmStandard: String,//骨骼肌量标准范围
        val stWeight: String,//体重(st)
        val subcutaneousFat: String,//皮下脂肪
        val targetWeightData: Any,//目标体重数据
        val updateAt: Long,
        val userId: Int,
        val visceralFat: String,//内脂肪
        val weight: String,//体重
        val weightControl: String,//体重控制量
        val weightLeftFootImpedance: String,//体重左脚阻抗
        val weightLeftHandImpedance: String,//体重左手阻抗
        val weightRightFootImpedance: String,//体重右脚阻抗
        val weightRightHandImpedance: String,//体重右手阻抗
        val weightTrunkImpedance: String,//体重躯干阻抗

        val bfaType: Int,

        val isRead:String,//是否读取
        val fileName:String,//本地文件名称
        val muscleMassMax: String,  //肌肉量上限

        val muscleMassMin: String,  //肌肉量下限

        val boneMax: String,  //骨量上限

        val boneMin: String,  //骨量下限

        val waterMassMax: String,  //水分含量上限

        val waterMassMin: String,  //水分含量下限

        val proteinMassMax: String,  //蛋白质含量上限

        val proteinMassMin: String //蛋白质含量下限

)

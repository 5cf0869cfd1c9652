/*
 * Lists each supported device as an enum constant holding a display name, an image resource id and
 * the DeviceSettingType that groups it. The comment blocks that split the list do not always match
 * the group a constant carries, so a constant's group comes from settingType, not from the block
 * it sits in. Display names and images are shared by several constants, so neither one identifies
 * a device. Only the constant itself, or its name, does.
 */
package com.evvelor.baselib.device

import com.evvelor.baselib.R

/**
 * ordinal and entries follow declaration order. Inserting or moving a constant shifts the ordinal
 * of every constant after it, while appending at the end keeps them. png is an Int resource id,
 * from R.drawable for most constants and from R.mipmap for REMOTE_100 and REMOTE_200.
 */
enum class Device (val productName: String, val png: Int, val settingType: DeviceSettingType) {
    //o2 start
    CHECKME_O2("Checkme O2", R.drawable.checko2_device, DeviceSettingType.O2),
    /**
     * Uses the same image as CHECKME_O2, CHECKME_O2_MAX and CHECKME_O2_ULTRA, and differs from
     * them only by productName.
     */
    CHECKME_O2_LITE("Checkme O2 Lite", R.drawable.checko2_device, DeviceSettingType.O2),
    CHECKME_O2_MAX("Checkme O2 Max", R.drawable.checko2_device, DeviceSettingType.O2),
    SNORE_O2("SnoreO2", R.drawable.sno2_device, DeviceSettingType.O2),
    SLEEP_O2("SleepO2", R.drawable.slpo2_device, DeviceSettingType.O2),
    WEAR_O2("WearO2", R.drawable.wearo2_device, DeviceSettingType.O2),
    KIDS_O2("KidsO2", R.drawable.kidso2_device, DeviceSettingType.O2),
    O2RING("O2Ring", R.drawable.o2ring_device, DeviceSettingType.O2),
    /**
     * Reuses the O2RING image and O2 group under a different name.
     */
    OXYRING("OxyRing", R.drawable.o2ring_device, DeviceSettingType.O2),
    O2RING_S("O2Ring S", R.drawable.o2ring_s_device, DeviceSettingType.O2),
    OXYLINK("Oxylink", R.drawable.oxylink_device, DeviceSettingType.O2),
    OXYFIT("Oxyfit", R.drawable.oxyfit_device, DeviceSettingType.O2),
    SLEEP_U("SleepU", R.drawable.sleepu_device, DeviceSettingType.O2),
    OXYU("OxyU", R.drawable.sleepu_device, DeviceSettingType.O2),
    BABY_O2("BabyO2", R.drawable.babyo2_search_img, DeviceSettingType.O2),
    BABY_O2N("BabyO2 S2", R.drawable.babyo2s2_search_img, DeviceSettingType.O2),
    /**
     * BBSM_S1 and BBSM_S2_SLEEP_SOCK both show "Sleep Sock". BBSM_S1 takes the BABY_O2 image and
     * the other takes the BABY_O2N image.
     */
    BBSM_S1("Sleep Sock", R.drawable.babyo2_search_img, DeviceSettingType.O2),
    BBSM_S2("Baby Sleep Monitor S2", R.drawable.babyo2s2_search_img, DeviceSettingType.O2),
    BBSM_S2_SLEEP_SOCK("Sleep Sock", R.drawable.babyo2s2_search_img, DeviceSettingType.O2),
    /**
     * Sits in the O2 block but is grouped under STATION. CHECKME_POD just below likewise carries
     * its own CHECKME_POD group.
     */
    STATION_UPDATER("Station Updater", R.drawable.babyo2_station_img, DeviceSettingType.STATION),
    CHECKME_POD("Checkme Pod", R.drawable.checkme_pod, DeviceSettingType.CHECKME_POD),
    /**
     * Repeats OXYFIT's name, image and group, so only the constant tells the two apart.
     */
    OXYFIT_WPS("Oxyfit", R.drawable.oxyfit_device, DeviceSettingType.O2),
    SI_PO2("SI_PO2", R.drawable.o2ring_device, DeviceSettingType.O2),
    CHECKME_O2_ULTRA("Checkme O2 Ultra", R.drawable.checko2_device, DeviceSettingType.O2),
    //o2 end

    //start Oxy encry device
    OXYSMART("OxySmart", R.drawable.oxysmart, DeviceSettingType.OXY),
    PC60FW("PC-60FW", R.drawable.oxy_pc_60fw, DeviceSettingType.OXY),
    KS60FW("KS-60FW", R.drawable.ic_ks_60fw, DeviceSettingType.OXY),
    PC_60NW_1("PC-60NW-1", R.drawable.oxy_pc_60_b, DeviceSettingType.OXY),
    PC_60NW("PC-60NW", R.drawable.oxy_pc_60nw, DeviceSettingType.OXY),
    POD_2W("POD-2W", R.drawable.oxy_pod_2b, DeviceSettingType.OXY),
    POD_1W("POD_1W", R.drawable.oxy_pod_1w, DeviceSettingType.OXY),
    PC_60B("PC-60B", R.drawable.oxy_pc_60nw_1, DeviceSettingType.OXY),
    FS20F("FS20F", R.drawable.fs20f, DeviceSettingType.OXY),
    AP10("AP-20", R.drawable.ap_20, DeviceSettingType.OXY),
    PC66B("PC-66B", R.drawable.device_pc_66b, DeviceSettingType.OXY),
    /**
     * Shares productName "PC-66B" with PC66B but has its own image.
     */
    PC66B_VE("PC-66B", R.drawable.device_pc66b_ve, DeviceSettingType.OXY),
    SP20("SP-20", R.drawable.sp_20, DeviceSettingType.OXY),
    PF_10("PF-10", R.drawable.oxy_pf_10, DeviceSettingType.OXY),
    PF_20("PF-20", R.drawable.oxy_pf_20, DeviceSettingType.OXY),
    S5W("S5W", R.drawable.ic_s5w, DeviceSettingType.OXY),
    /**
     * Same name, image and group as S5W.
     */
    S5W_VU("S5W", R.drawable.ic_s5w, DeviceSettingType.OXY),
    /**
     * S6W, S6W1 and SA_10AW reuse the PF_10 image, while S7W and S7BW reuse the PF_20 image.
     */
    S6W("S6W", R.drawable.oxy_pf_10, DeviceSettingType.OXY),
    S7W("S7W", R.drawable.oxy_pf_20, DeviceSettingType.OXY),
    S6W1("S6W1", R.drawable.oxy_pf_10, DeviceSettingType.OXY),
    S7BW("S7BW", R.drawable.oxy_pf_20, DeviceSettingType.OXY),
    PC68B("PC-68B", R.drawable.device_pc68b, DeviceSettingType.OXY),
    PF_10BW("PF-10BW", R.drawable.ic_pf_10bw, DeviceSettingType.OXY),
    SA_10AW("SA-10", R.drawable.oxy_pf_10, DeviceSettingType.OXY),
    PO6B("PO6B", R.drawable.oxy_pod_1w, DeviceSettingType.OXY),
    PF_10AW("PF-10AW", R.drawable.oxy_pf_10aw, DeviceSettingType.OXY),
    //Finish Oxy encry device

    //start ECG encry device
    ER1("ER1", R.drawable.drawable_device_er1, DeviceSettingType.ECG),
    ER1S("ER1S", R.drawable.drawable_device_er1_s, DeviceSettingType.ECG),
    ER1_LW("ER1-LW", R.drawable.drawable_device_er1_lw, DeviceSettingType.ECG),
    ER1_LB("ER1-LB", R.drawable.device_er1_lb, DeviceSettingType.ECG),
    ER1_S("ER1-S", R.drawable.drawable_device_er1_s, DeviceSettingType.ECG),
    VBEAT("VBeat", R.drawable.drawable_device_vbeat, DeviceSettingType.ECG),
    DUOEK("DuoEK", R.drawable.er2_model_img, DeviceSettingType.ECG),
    ER2("ER2", R.drawable.er2_model_img, DeviceSettingType.ECG),
    ER2S("ER2-S", R.drawable.ic_er2_screen, DeviceSettingType.ECG),
    CM_TOUCH("CMTouch", R.drawable.ic_er2_screen, DeviceSettingType.ECG),
    PC80B("PC-80B", R.drawable.pc80b_device, DeviceSettingType.ECG),
    LEPOD_PRO("Lepod Pro", R.drawable.ic_lepod, DeviceSettingType.ECG),
    /**
     * Shares the ic_m5 image with PC300_M5, which is grouped under PC300 rather than ECG.
     */
    M12("M12", R.drawable.ic_m5, DeviceSettingType.ECG),
    /**
     * Declared in the ECG block but grouped under IXNEDEX, so handling keyed on ECG does not
     * reach these three.
     */
    PULSEBITEX("Ixnedex EX", R.drawable.ixnedex_ex_device, DeviceSettingType.IXNEDEX),
    PULSEBITEX_CN("掌心宝", R.drawable.ixnedex_ex_device, DeviceSettingType.IXNEDEX),
    CHECKME_EX("Checkme EX", R.drawable.ixnedex_ex_device, DeviceSettingType.IXNEDEX),
    //Finish ECG encry device



    //Baby Tone
    BABYTONE_AD5("Babytone", R.drawable.fetal_device, DeviceSettingType.BABY_TONE),
    /**
     * All three BabyTone constants show "Babytone" and differ only by image.
     */
    BABYTONE_VCOMIN("Babytone", R.drawable.ic_vcomin_product, DeviceSettingType.BABY_TONE),
    BABYTONE_FHR("Babytone", R.drawable.p600l_img, DeviceSettingType.BABY_TONE),

    //start BP encry
    BP2W("BP2 Connect", R.drawable.bp2wifi_device, DeviceSettingType.BP2),
    /**
     * BP2A and BP2T both carry productName "BP2A" and group BP2, with different images.
     */
    BP2("BP2", R.drawable.bp2_device, DeviceSettingType.BP2),
    BP2A("BP2A", R.drawable.bp2a_device, DeviceSettingType.BP2),
    BP2T("BP2A", R.drawable.bp2t_device, DeviceSettingType.BP2),
    //Finish BP encry

    //Start BT BP
    PC100("Spot-Check Monitor", R.drawable.pc100, DeviceSettingType.PC100),
    B02("Wellue BPM B02", R.drawable.b02_device, DeviceSettingType.B02),
    B02T_B02S("B02T/B02S", R.drawable.bmp_device, DeviceSettingType.B02T_B02S),
    BP3_C1("BP3-C1", R.drawable.ic_bp3_c1, DeviceSettingType.BP3),
    BP3_C2("BP3-C2", R.drawable.ic_bp3_c2, DeviceSettingType.BP3),
    BP3_B("BP3-B", R.drawable.ic_bp3_b, DeviceSettingType.BP3),
    /**
     * Declared in the BT BP block but grouped under BP2 with BP2W, whose image it also reuses.
     * BP2_AURA is grouped the same way.
     */
    BP2_PRO("BP2 WiFi", R.drawable.bp2wifi_device, DeviceSettingType.BP2),
    BP2_AURA("Aura_BP2", R.drawable.bp2aura_device, DeviceSettingType.BP2),
    /**
     * Carries BP3, not BP2, so it falls in the same group as BP4_BK, BP3F, HDM3D and the BP3
     * variants.
     */
    BP2_NEXUS("BP2A Nexus", R.drawable.bp2a_nexus_device, DeviceSettingType.BP3),
    BP4_BK("BP4 Flex", R.drawable.bp4_flex_device, DeviceSettingType.BP3),
    BP3F("BP3F", R.drawable.bp3f_device, DeviceSettingType.BP3),
    HDM3D("HDM3D", R.drawable.bp3_device, DeviceSettingType.BP3),
    BP3("BP3", R.drawable.bp3_device, DeviceSettingType.BP3),
    //Finish BP

    //start scale
    BODY_FAT("Body Fat", R.drawable.body_fat_scale, DeviceSettingType.SCALE_F1),
    /**
     * Every Lescale constant is grouped under LESCALE, and BODY_FAT alone is under SCALE_F1.
     */
    LESCALE_F4("Lescale F4", R.drawable.lescale_f4_device, DeviceSettingType.LESCALE),
    LESCALE_F5("Lescale F5", R.drawable.lescale_lite_device, DeviceSettingType.LESCALE),
    LESCALE_P1("Lescale P1", R.drawable.lescale_p1_device, DeviceSettingType.LESCALE),
    LESCALE_S5("Lescale S5", R.drawable.lescale_s5_device, DeviceSettingType.LESCALE),
    LESCALE_P3("Lescale P3", R.drawable.lescale_p3_device, DeviceSettingType.LESCALE),
    LESCALE_F4P("Lescale F4 Pro", R.drawable.lescale_f4_pro_device, DeviceSettingType.LESCALE),
    LESCALE_F3("Lescale F3", R.drawable.lescale_f3_device, DeviceSettingType.LESCALE),
    //Finish scale

    //start remote controller
    OXY_LINK_REMOTE("Oxylink Remote", R.drawable.remote_linker_oxylink_share, DeviceSettingType.SHARE_REMOTE_LINKER),
    /**
     * Remote constants fall into three groups. SHARE_REMOTE_LINKER and MY_REMOTE_LINKER pairs
     * share names but use different images, and REMOTE_LINKER holds the RMV models.
     */
    O2RING_REMOTE("O2ring Remote", R.drawable.remote_linker_o2ring_share, DeviceSettingType.SHARE_REMOTE_LINKER),
    MY_OXY_LINK_REMOTE("Oxylink Remote", R.drawable.remote_linker_oxylink, DeviceSettingType.MY_REMOTE_LINKER),
    MY_O2RING_REMOTE("O2ring Remote", R.drawable.remote_linker_o2ring, DeviceSettingType.MY_REMOTE_LINKER),
    /**
     * REMOTE_100 and REMOTE_200 share R.mipmap.ic_success as their image, so png can point into
     * mipmap as well as drawable.
     */
    REMOTE_100("RMV100", R.mipmap.ic_success, DeviceSettingType.REMOTE_LINKER),
    REMOTE_200("RMV200", R.mipmap.ic_success, DeviceSettingType.REMOTE_LINKER),
    //Finish remote controller

    //AO 体温枪
    AOJ20A("Infrared Thermometer", R.drawable.aoj20a, DeviceSettingType.AOJ20),

    M1("M1", R.drawable.home_neck_img, DeviceSettingType.M1),
    LPM311("LPM311", R.drawable.device_lpm311, DeviceSettingType.LPM311),
    POCTOR_3102("PoctorM3102", R.drawable.device_pm3102, DeviceSettingType.POCTOR_M3102),

    //血糖仪
    BIOLAND_BGM("Bioland-BGM", R.drawable.device_bioland_bgm, DeviceSettingType.BIOLAND_BGM),

    A606("A606", R.drawable.device_a606, DeviceSettingType.A606),


    PC300("PC_300SNT", R.drawable.device_pc300, DeviceSettingType.PC300),
    /**
     * Seven constants share the PC300 group, each with its own name and image except PC300_M5,
     * which shares ic_m5 with M12.
     */
    PC300_777G("G-777G", R.drawable.ic_g777g, DeviceSettingType.PC300),
    PC300_BKM13("BKM13-1", R.drawable.ic_bkm131, DeviceSettingType.PC300),
    PC300_Poctor_800("Poctor 800", R.drawable.ic_poctor800, DeviceSettingType.PC300),
    PC300_H600("PC-80A", R.drawable.ic_h600, DeviceSettingType.PC300),
    PC300_M5("TH3", R.drawable.ic_m5, DeviceSettingType.PC300),
    PC300_G427B("G-427B", R.drawable.ic_g_427b, DeviceSettingType.PC300),

    PC200("PC200", R.drawable.pc200_device, DeviceSettingType.PC200),


    CHECKME_PRO("Checkme Pro", R.drawable.ic_checkme_por, DeviceSettingType.CHECKME_PRO),
    /**
     * Shares the image and CHECKME_PRO group with CHECKME_PRO and differs only by productName.
     */
    CHECKME_LITE("Checkme Lite", R.drawable.ic_checkme_por, DeviceSettingType.CHECKME_PRO),

    BABY_SLEEP_CLIP("BabySleep Clip", R.drawable.ic_bb_clip_device, DeviceSettingType.BABY_PATCH),

    VENTILATOR("Sleep therapy device", R.drawable.ic_ventilator_device, DeviceSettingType.VENTILATOR),


    /**
     * Reuses the BBSM_S2 image but is grouped under SLEEP_O2, while BBSM_S2_SLEEP_SOCK is grouped
     * under O2.
     */
    BBSM_S3_SLEEP_SOCK("Sleep Sock Pro", R.drawable.babyo2s2_search_img, DeviceSettingType.SLEEP_O2),

    /**
     * Kotlin accepts the trailing comma after the last constant, so more constants can follow T31
     * without a semicolon.
     */
    T31("T31", R.drawable.device_t31, DeviceSettingType.T31),

}

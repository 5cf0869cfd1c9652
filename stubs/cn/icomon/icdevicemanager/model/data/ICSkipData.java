// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICSkipData): a skipping-rope session. No fields are read by the app.
package cn.icomon.icdevicemanager.model.data;

public class ICSkipData {
}

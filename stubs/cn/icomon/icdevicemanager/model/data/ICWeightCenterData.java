// Stand-in for the ICOMON scale SDK (cn.icomon.icdevicemanager.model.data.ICWeightCenterData): the balance (centre of gravity) of a weighing. The app reads only isStabilized.
package cn.icomon.icdevicemanager.model.data;

public class ICWeightCenterData {
    /** Whether the balance reading had settled. */
    public boolean isStabilized;

    public boolean isStabilized() {
        return isStabilized;
    }
}

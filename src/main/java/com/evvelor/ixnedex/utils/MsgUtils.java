package com.evvelor.ixnedex.utils;

/**
 * Posts Bluetooth progress messages to a screen's Handler: the BP module's MsgUtils
 * (sendMsg(handler, what), sendMsg(handler, obj, what)).
 */
public class MsgUtils extends com.evvelor.bp.utils.MsgUtils {
}

/*
 * Reads and writes the user list. The constructor reads users one after another, moving by each
 * user's getLength. getDataBytes writes the count, then each user's bytes in list order, so a read
 * list written back keeps its order.
 */
package com.welsanex.blepro.ble.data;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The user list file of the BP2 Wi-Fi devices: count (1), then each LeBp2wUserInfo. */
public class LeBp2wUserList {
    private List<LeBp2wUserInfo> userList = new ArrayList<>();

    public LeBp2wUserList() {
    }

    public LeBp2wUserList(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return;
        int num = bytes[0] & 0xFF;
        int index = 1;
        for (int i = 0; i < num; i++) {
            // A user is read only if its fixed 81 bytes fit. A null or empty array gives an empty
            // list.
            if (index + LeBp2wUserInfo.FIXED_LEN > bytes.length) break;
            LeBp2wUserInfo info = new LeBp2wUserInfo(bytes, index);
            userList.add(info);
            index += info.getLength();
        }
    }

    public List<LeBp2wUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<LeBp2wUserInfo> userList) {
        this.userList = userList;
    }

    public byte[] getDataBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The count is one byte: write(int) keeps only the low 8 bits of the list size.
        out.write(userList.size());
        for (LeBp2wUserInfo info : userList) {
            byte[] b = info.getDataBytes();
            out.write(b, 0, b.length);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "LeBp2wUserList{userList=" + userList + "}";
    }
}

// Stand-in for HiPermission PermissionItem: one permission with its label and icon.
package me.weyye.hipermission;

public class PermissionItem {
    private final String mPermission;
    private final String mName;
    private final int mIconRes;

    public PermissionItem(String permission, String name, int iconRes) {
        mPermission = permission;
        mName = name;
        mIconRes = iconRes;
    }
}

/*
 * Exposes download constants as public static fields set once in the static initializer: a content
 * URI, a completion broadcast action, column-name strings and two int values. Each field takes its
 * value from its own private getter, which returns a fixed value when VersionUtils.isP passes and
 * null otherwise. The URI is read from DownloadsWrapper.Impl.CONTENT_URI, and every other value is
 * a literal in this class.
 */
package com.oplus.compat.provider;

import android.net.Uri;

import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.inner.provider.DownloadsWrapper;

public class DownloadsNative {

    /**
     * String fields below P receive null from their getters, since casting null to String and Uri
     * succeeds.
     */
    public static Uri contentUri;
    public static String downloadCompletedAction;
    public static String uriColumn;
    public static String entityColumn;
    public static String hintColumn;
    public static String dataColumn;
    public static String mimeTypeColumn;
    public static String destinationColumn;
    public static String visibilityColumn;
    public static String notificationPackageColumn;
    public static String notificationClassColumn;
    public static String refererColumn;
    public static String titleColumn;
    public static String descriptionColumn;
    /**
     * On P or later these receive the literals 4 and 1 from their getters.
     */
    public static int accessFlags;
    public static int visibilityCompleted;

    static {
        // No getter depends on another, so these assignments have no ordering constraint among
        // themselves.
        contentUri = (Uri) getContentUri();
        downloadCompletedAction = (String) getDownloadCompletedAction();
        uriColumn = (String) getUriColumn();
        entityColumn = (String) getEntityColumn();
        hintColumn = (String) getHintColumn();
        dataColumn = (String) getDataColumn();
        mimeTypeColumn = (String) getMimeTypeColumn();
        destinationColumn = (String) getDestinationColumn();
        visibilityColumn = (String) getVisibilityColumn();
        notificationPackageColumn = (String) getNotificationPackageColumn();
        notificationClassColumn = (String) getNotificationClassColumn();
        refererColumn = (String) getRefererColumn();
        titleColumn = (String) getTitleColumn();
        descriptionColumn = (String) getDescriptionColumn();
        // Casting an Object with (int) first casts to Integer and then unboxes, so the getter must
        // box an Integer, as the literal 4 does.
        accessFlags = (int) getAccessFlags();
        visibilityCompleted = (int) getVisibilityCompleted();
    }

    private static Object getDownloadCompletedAction() {
        if (VersionUtils.isP()) {
            return "android.intent.action.DOWNLOAD_COMPLETED";
        }
        else {
            return null;
        }
    }

    private static Object getEntityColumn() {
        if (VersionUtils.isP()) {
            return "entity";
        }
        else {
            return null;
        }
    }

    /**
     * Column getters differ only in their literal; adding a column takes a new field, a getter of
     * this shape and one assignment in the static block.
     */
    private static Object getDescriptionColumn() {
        if (VersionUtils.isP()) {
            return "description";
        }
        else {
            return null;
        }
    }

    private static Object getDestinationColumn() {
        if (VersionUtils.isP()) {
            return "destination";
        }
        else {
            return null;
        }
    }

    private static Object getHintColumn() {
        if (VersionUtils.isP()) {
            return "hint";
        }
        else {
            return null;
        }
    }

    private static Object getMimeTypeColumn() {
        if (VersionUtils.isP()) {
            return "mimetype";
        }
        else {
            return null;
        }
    }

    private static Object getNotificationClassColumn() {
        if (VersionUtils.isP()) {
            return "notificationclass";
        }
        else {
            return null;
        }
    }

    private static Object getNotificationPackageColumn() {
        if (VersionUtils.isP()) {
            return "notificationpackage";
        }
        else {
            return null;
        }
    }

    private static Object getRefererColumn() {
        if (VersionUtils.isP()) {
            return "referer";
        }
        else {
            return null;
        }
    }

    private static Object getTitleColumn() {
        if (VersionUtils.isP()) {
            return "title";
        }
        else {
            return null;
        }
    }

    private static Object getUriColumn() {
        if (VersionUtils.isP()) {
            return "uri";
        }
        else {
            return null;
        }
    }

    private static Object getVisibilityColumn() {
        if (VersionUtils.isP()) {
            return "visibility";
        }
        else {
            return null;
        }
    }

    /**
     * Unlike the other getters this reads a field of DownloadsWrapper.Impl, so the first call on P
     * or later loads that class; below P it is never touched.
     */
    private static Object getContentUri() {
        if (VersionUtils.isP()) {
            return DownloadsWrapper.Impl.CONTENT_URI;
        }
        else {
            return null;
        }
    }

    /**
     * This column name keeps its leading underscore, unlike the plain names returned by the other
     * column getters.
     */
    private static Object getDataColumn() {
        if (VersionUtils.isP()) {
            return "_data";
        }
        else {
            return null;
        }
    }

    /**
     * Returns the boxed literal 4; nothing in this class derives it from other constants.
     */
    private static Object getAccessFlags() {
        if (VersionUtils.isP()) {
            return 4;
        }
        else {
            return null;
        }
    }

    /**
     * Returns the boxed literal 1, which the (int) cast in the static block unboxes into
     * visibilityCompleted.
     */
    private static Object getVisibilityCompleted() {
        if (VersionUtils.isP()) {
            return 1;
        }
        else {
            return null;
        }
    }
}

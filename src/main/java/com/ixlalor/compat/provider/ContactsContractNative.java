/*
 * Supplies the contacts column name for the times-contacted count, resolved once when
 * ContactsNative is first used.
 */
package com.ixlalor.compat.provider;

import android.provider.ContactsContract;

import com.ixlalor.utils.Utils;
import com.ixlalor.utils.reflection.FieldReflection;

public class ContactsContractNative {

    public static class ContactsNative {
        public static String timesContactedColumn;

        static {
            if (Utils.isVersionAtLeast("10.14.0")) {
                timesContactedColumn = "x_times_contacted";
            } else {
                // Below 10.14.0 the name is read by reflection from the static RAW_TIMES_CONTACTED
                // field of ContactsContract.Contacts, hence the null instance.
                timesContactedColumn = (String) FieldReflection.getFieldValue(FieldReflection.findField(ContactsContract.Contacts.class, "RAW_TIMES_CONTACTED", String.class), null);
            }
        }
    }
}

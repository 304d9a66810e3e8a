/*
 * Maps a user group name to one of three localized offer texts for the product detail screen:
 * active, exit or offers logo. Each public getter passes a fixed text-type constant to
 * resolveOfferText. That method first reads the group's three strings from
 * AppServiceHelper.getLocalString() into a Triple, then picks one element by the constant. Group
 * names match only by exact string equality against the UserGroupNameType values. An unmatched
 * group, a null localization source or a null string all come back as an empty string, so callers
 * never get null.
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.servicehelper.AppServiceHelper

object GroupOfferDataHelper {
    /**
     * Returns the first element of the group's Triple, or "" when the group is unknown or the
     * string is unavailable.
     */
    fun getActiveText(userGroupName : String) :String  {
        return resolveOfferText(userGroupName,OfferTextType.ACTIVE)
    }

    /**
     * Same lookup as getActiveText, but returns the second element of the Triple.
     */
    fun getExitText(userGroupName : String) :String  {
        return resolveOfferText(userGroupName,OfferTextType.EXIT)
    }

    /**
     * Same lookup again, returning the third element of the Triple.
     */
    fun getOffersLogoText(userGroupName : String) :String  {
        return resolveOfferText(userGroupName,OfferTextType.OFFERS_LOGO)
    }

    /**
     * textType is a plain Int, so only OfferTextType's three values select a string and any other
     * number yields "". Example: getExitText("Teacher") matches TEACHER, builds the teacher Triple
     * and returns its second element, while getExitText("teacher") matches no branch and returns
     * "".
     */
    private fun resolveOfferText(userGroupName : String,textType: Int) :String  {
        // Each text calls getLocalString() separately through a safe call, so a null source leaves
        // that Triple element null; the null is turned into "" further down.
        val localized = when (userGroupName) {
            // Case matters here: this branch accepts only the lowercase "student", unlike the
            // capitalized names of most other groups.
            UserGroupNameType.STUDENT.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.studentActiveText,
                    AppServiceHelper.getLocalString()?.studentExitText,
                    AppServiceHelper.getLocalString()?.studentOffersLogoText
                )
            }
            UserGroupNameType.TEACHER.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.getTeacherActiveText(),
                    AppServiceHelper.getLocalString()?.getTeacherExitText(),
                    AppServiceHelper.getLocalString()?.getTeacherOffersLogoText()
                )
            }
            UserGroupNameType.MILITARY.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.getMilitaryActiveText(),
                    AppServiceHelper.getLocalString()?.getMilitaryExitText(),
                    AppServiceHelper.getLocalString()?.getMilitaryOffersLogoText()
                )
            }
            UserGroupNameType.POLICE_AND_FIREFIGHTERS.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.policeAndFirefightersActiveText,
                    AppServiceHelper.getLocalString()?.policeAndFirefightersExitText,
                    AppServiceHelper.getLocalString()?.policeAndFirefightersOffersLogoText
                )
            }
            UserGroupNameType.HEALTHCARE_WORKERS.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.healthcareWorkersActiveText,
                    AppServiceHelper.getLocalString()?.healthcareWorkersExitText,
                    AppServiceHelper.getLocalString()?.healthcareWorkersOffersLogoText
                )
            }
            UserGroupNameType.TRANSPORT_STAFF.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.transportStaffActiveText,
                    AppServiceHelper.getLocalString()?.transportStaffExitText,
                    AppServiceHelper.getLocalString()?.transportStaffOffersLogoText
                )
            }
            UserGroupNameType.SUPERMARKET_STAFF.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.supermarketStaffActiveText,
                    AppServiceHelper.getLocalString()?.supermarketStaffExitText,
                    AppServiceHelper.getLocalString()?.supermarketStaffOffersLogoText
                )
            }
            UserGroupNameType.POSTAL_AND_DELIVERY_STAFF.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.postalAndDeliveryStaffActiveText,
                    AppServiceHelper.getLocalString()?.postalAndDeliveryStaffExitText,
                    AppServiceHelper.getLocalString()?.postalAndDeliveryStaffOffersLogoText
                )
            }
            UserGroupNameType.FOR_AGE_OVER_60S.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.forAgeOver60sActiveText,
                    AppServiceHelper.getLocalString()?.forAgeOver60sExitText,
                    AppServiceHelper.getLocalString()?.forAgeOver60sOffersLogoText
                )
            }
            UserGroupNameType.MEDICAL_PROFESSIONAL.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.medicalProfessionalActiveText,
                    AppServiceHelper.getLocalString()?.medicalProfessionalExitText,
                    AppServiceHelper.getLocalString()?.medicalProfessionalOffersLogoText
                )
            }
            UserGroupNameType.FIRST_RESPONDER.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.firstResponderActiveText,
                    AppServiceHelper.getLocalString()?.firstResponderExitText,
                    AppServiceHelper.getLocalString()?.firstResponderOffersLogoText
                )
            }
            UserGroupNameType.AGE.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.ageActiveText,
                    AppServiceHelper.getLocalString()?.ageExitText,
                    AppServiceHelper.getLocalString()?.ageOffersLogoText
                )
            }
            UserGroupNameType.RECENT_MOVER.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.recentMoverActiveText,
                    AppServiceHelper.getLocalString()?.recentMoverExitText,
                    AppServiceHelper.getLocalString()?.recentMoverOffersLogoText
                )
            }
            // The incoming name must equal the whole string, including the colon and the age
            // range.
            UserGroupNameType.UNDER_26S_15_25.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.under_26S_15_25ActiveText,
                    AppServiceHelper.getLocalString()?.under_26S_15_25ExitText,
                    AppServiceHelper.getLocalString()?.under_26S_15_25OffersLogoText
                )
            }
            // Like STUDENT, this group's value is lowercase, so a capitalized name falls through
            // to the else branch.
            UserGroupNameType.EMPLOYEE.value -> {
                Triple(
                    AppServiceHelper.getLocalString()?.employeeActiveText,
                    AppServiceHelper.getLocalString()?.employeeExitText,
                    AppServiceHelper.getLocalString()?.employeeOffersLogoText
                )
            }

            else -> {
                // An unknown or differently cased group name gives three empty strings, so every
                // getter returns "" for it.
                Triple("","","")
            }
        }

        // The elvis operator in each branch replaces a null localized string with "".
        return when (textType) {
            OfferTextType.ACTIVE -> {
                localized.first ?: ""
            }
            OfferTextType.EXIT -> {
                localized.second ?: ""
            }
            OfferTextType.OFFERS_LOGO -> {
                localized.third ?: ""
            }
            else -> {
                ""
            }
        }
    }

    // Which of a group's localized texts to return
    private object OfferTextType {
        /**
         * The values act as indexes into the Triple: 0 selects first, 1 second and 2 third.
         */
        const val ACTIVE = 0
        const val EXIT = 1
        const val OFFERS_LOGO = 2
    }

    /**
     * Each value is the exact, case-sensitive name that resolveOfferText compares userGroupName
     * against. Because value is a var, changing it at runtime also changes which names match in
     * later lookups.
     */
    enum class UserGroupNameType(var value : String){
        STUDENT("student"),
        TEACHER("Teacher"),
        MILITARY("Military"),
        POLICE_AND_FIREFIGHTERS("Police and Firefighters"),
        HEALTHCARE_WORKERS("Healthcare workers"),
        TRANSPORT_STAFF("Transport Staff"),
        SUPERMARKET_STAFF("Supermarket staff"),
        POSTAL_AND_DELIVERY_STAFF("Postal and delivery staff"),
        FOR_AGE_OVER_60S("For age over 60S"),
        MEDICAL_PROFESSIONAL("Medical Professional"),
        FIRST_RESPONDER("First Responder"),
        AGE("Age"),
        RECENT_MOVER("Recent Mover"),
        UNDER_26S_15_25("Under 26s:15-25"),
        EMPLOYEE("employee"),

    }
}

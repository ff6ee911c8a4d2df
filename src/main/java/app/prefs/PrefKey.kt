/*
 * Lists keys that callers turn into strings through name, as the disaster list does with
 * DATA_BUNDLE and single_disaster for its bundle. Because the string is the constant's exact
 * spelling, case included, renaming a constant changes its key, and values saved or passed under
 * the old name are no longer found. UserField keeps a separate set of names for user profile
 * fields.
 */
package app.prefs

enum class PrefKey {
    ACCESS_TOKEN,
    KEEP_ME_LOGGED_IN,
    LANGUAGE,
    PROFILE,
    NOTIFICATION,
    DATA_BUNDLE,
    COMPLAINT_TYPE,
    COMPLAINT_ICON,
    COMPLAINT_MSG,
    COMPLAINT_ID,
    mobile_number,
    is_phone_number_verified,
    DEVICE_TOKEN,
    cat_name,
    cat_slug,
    single_complain,
    SINGLE_PLACE,
    HEAT_ADVICE,
    HEAT_FORECAST,
    HEAT_FORECAST_DATA,
    single_notification,
    /**
     * The disaster list uses this key for the serialized item it passes in its DATA_BUNDLE bundle.
     */
    single_disaster,
    single_event,
    TEMP_DATA,
    PROFILE_TYPE,
    MEYOR,
    CEO,
    PDF_LINK,
    TITLE,
    CURRENT_LOC_LAT,
    CURRENT_LOC_LONG,
    LOCATION_TYPE,
    NEARBY_ICON,
    NEARBY_ALL,
    NEARBY_BUS_STAND,
    NEARBY_HOSPITAL,
    NEARBY_GRAVEYARD,
    NEARBY_MATERNITY_CLINIC,
    NEARBY_POLICE_STATION,
    NEARBY_FIRE_SERVICE,
    NEARBY_PUBLIC_TOILET,
    NEARBY_ATM,
    NEARBY_PARKING,
    NEARBY_PHARMACY,
    NEARBY_COUNCILOR_OFC,
    NEARBY_CNG_PUMP,
    NEARBY_PARK,
    NEARBY_COMMUNITY_CENTER,
    NEARBY_STS,
    DNCC_OFFICE,
    UNDER_DNCC,
    SOLVED,
    UNSOLVED,
    ALL,
    UNSEEN_NOT_COUNT,
    UNSEEN_DISASTER_COUNT,
    un_seen_notification_count,
    seen_notification_list,
    HOME,
    DNCC,
    COMPLAIN,
    OTHERS,
    IS_NOTIFICATION_ENABLED,
    APP_LANGUAGE,
    locatoin,
    NOTIFCIATION_TYPE,
    HEAT_ADVICE_TYPE;

    /**
     * A separate nested enum, so a name here does not clash with the same name in the outer list.
     */
    enum class UserField {
        NAME,
        USER_ID,
        EMAIL,
        GENDER,
        PROFILE_PIC,
        MOBILE_NUMBER,
        DATE_OF_BIRTH,
        EMERGENCY_CONTACT,
        EMERGENCY_CONTACT_NAME;
    }
}

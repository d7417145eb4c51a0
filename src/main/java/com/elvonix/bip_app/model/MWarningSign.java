/*
 * A warning sign with a type (depression or mania), a display order, an active flag, timestamps
 * and a status flag. It also looks up its MWarningSignTranslation rows by the warning sign id.
 * getTranslation picks one translation by language, with fallbacks, while getTranslations loads
 * the full list and caches it.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;
import java.util.Locale;

public class MWarningSign extends BiPAppBaseModel {

    public static final String NAME = "WarningSign";

    public static final int TYPE_DEPRESSION = 1;
    public static final int TYPE_MANIA = 2;

    /**
     * statusFlag is an Integer, so besides these codes it can also hold null.
     */
    public static final int STATUS_DELETED = -1;
    public static final int STATUS_ACTIVE = 0;
    public static final int STATUS_EDITED = 1;

    int type;

    int order;

    /**
     * New signs start active unless setActive changes it.
     */
    boolean active = true;

    Long createdTs;

    Long userEditedTs;

    Integer statusFlag;

    List<MWarningSignTranslation> translations;

    public Long getCreatedTs() {
        return createdTs;
    }

    public int getOrder() {
        return order;
    }

    public Integer getStatusFlag() {
        return statusFlag;
    }

    /**
     * Queries up to three times: first for the first two letters of the locale's language code,
     * then for "en", then for any translation of this sign. For example, a "de" locale with only
     * "fr" and "en" rows gets "en". A language code shorter than two characters makes substring
     * throw, and null is returned when the sign has no translation at all.
     */
    public MWarningSignTranslation getTranslation(Locale locale) {

        // Try to get the user's local language for the string

        Where select = SQLite.select().from(MWarningSignTranslation.class)
                .where(new SQLOperator[]{WarningSignTranslationAdapter.LANGUAGE_CODE.eq(locale.getLanguage().substring(0, 2))});

        select.and(WarningSignTranslationAdapter.WARNING_SIGN_ID_ID.eq(Long.valueOf(id)));
        MWarningSignTranslation translation = (MWarningSignTranslation) select.querySingle();

        // If the user's language is not available, use english instead

        if (translation == null) {
            select = SQLite.select().from(MWarningSignTranslation.class)
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.LANGUAGE_CODE.eq("en")});
            select.and(WarningSignTranslationAdapter.WARNING_SIGN_ID_ID.eq(Long.valueOf(id)));
            translation = (MWarningSignTranslation) select.querySingle();
        }

        // If the english translation is not available, use any translation

        if (translation == null ) {
            translation = SQLite.select().from(MWarningSignTranslation.class)
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.WARNING_SIGN_ID_ID.eq(Long.valueOf(id))})
                    .querySingle();
        }

        return translation;
    }

    List<MWarningSignTranslation> getTranslations(DatabaseWrapper wrapper) {
        // Queries only when the cached list is null or empty. A sign with no rows is therefore
        // queried again on every call, while a filled list is returned as is without rereading the
        // database.
        if (translations == null || translations.isEmpty())
            translations = SQLite.select().from(MWarningSignTranslation.class)
                    .where(new SQLOperator[]{WarningSignTranslationAdapter.WARNING_SIGN_ID_ID.eq(Long.valueOf(id))})
                    .queryList(wrapper);
        return translations;
    }

    public int getType() {
        return type;
    }

    public Long getUserEditedTs() {
        return userEditedTs;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStatusFlag(Integer statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserEditedTs(Long userEditedTs) {
        this.userEditedTs = userEditedTs;
    }
}

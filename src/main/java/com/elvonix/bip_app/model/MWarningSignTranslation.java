package com.elvonix.bip_app.model;

/**
 * Title and description of a warning sign in one language (two-letter code).
 */
public class MWarningSignTranslation extends BiPAppBaseModel {

    /**
     * The sign this text belongs to; stored as its id in the warningSignId_id column.
     */
    public MWarningSign warningSignId;

    private String languageCode;

    private String title;

    private String description;

    public MWarningSignTranslation() {

    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setWarningSignId(MWarningSign warningSignId) {
        this.warningSignId = warningSignId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

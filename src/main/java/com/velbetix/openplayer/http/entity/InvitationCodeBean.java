package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * One invitation card: name, phone, country code and shirt number. The batch invitation answers
 * with the cards it rejected, each with the reason per field in error_fields.
 */
public class InvitationCodeBean extends BaseBean {

    public String name;
    public String phone;
    public String country_code;
    public String shirt_number;
    public ErrorField error_fields;

    public InvitationCodeBean() {
    }

    /**
     * Error text per rejected field; a field without an error is null.
     */
    public static class ErrorField {
        public String name;
        public String phone;
        public String shirt_number;

        public ErrorField() {
        }
    }
}

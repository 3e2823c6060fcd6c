/*
 * Supplies options to the Google Cast framework. getCastOptions builds one ConfigRecord from a
 * fixed application id string, empty action and image lists, a new ChoiceRecord, and the default
 * service, flag and code records held on ConfigRecord. getAdditionalSessionProviders contributes
 * no extra session providers.
 */
package com.garvevo.iptvplayer.chromecast;

import app.cast.CodeParcel;
import app.cast.ConfigRecord;
import app.cast.FlagParcel;

import app.cast.data.ChoiceRecord;

import service.ServiceRecord;

import android.content.Context;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    public ConfigRecord getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        ChoiceRecord options = new ChoiceRecord();
        List images = new ArrayList<>();
        ServiceRecord service;
        // A missing default service record fails here with a NullPointerException, before any
        // options are built.
        if (ConfigRecord.DEFAULT_SERVICE_RECORD == null)
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        service = ConfigRecord.DEFAULT_SERVICE_RECORD;
        FlagParcel flag = ConfigRecord.DEFAULT_FLAG_PARCEL;
        CodeParcel code = ConfigRecord.DEFAULT_CODE_PARCEL;
        // Arguments are positional, so their order must match the ConfigRecord constructor
        // exactly; the flags and the number are passed through unchanged.
        return new ConfigRecord("CC1AD845",
                buttonActions,
                false,
                options,
                true,
                service,
                true,
                0.05000000074505806,
                false,
                false,
                false,
                images,
                true,
                false,
                flag,
                code);
    }

    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}

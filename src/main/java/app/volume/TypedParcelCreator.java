package app.volume;

import parcel.ParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.ConnectionOutcome;
import app.api.FeatureInfo;
import app.cast.data.ProfileRecord;
import app.cast.data.VectorPair;
import app.client.AccountResolveRequest;
import app.client.AccountResolveResponse;
import app.client.ConnectionDetails;
import app.client.MethodCallRecord;
import app.client.ServiceRequest;
import app.client.TelemetryBatch;
import app.client.TelemetryConfig;
import app.client.TelemetryRootConfig;
import app.entries.IndexedEntry;
import app.images.ImageInfo;
import app.layout.LayoutState;
import app.layout.PanelState;
import app.pager.PageState;
import app.pager.PagerState;
import app.prefstate.CheckState;
import app.prefstate.ChoiceState;
import app.prefstate.EntryState;
import app.prefstate.InputState;
import app.prefstate.SelectionState;
import app.prefstate.SliderState;
import app.viewstate.ViewState;
import app.widget.WidgetState;
import app.writer.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;

import java.util.ArrayList;

/**
 * Parcel creator shared by several parcelable classes; {@code type} selects which class is created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(final int type) {
        this.type = type;
    }

    public static void writeToParcel(final ServiceRequest request, final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.serviceId);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.clientVersion);
        ParcelWriter.writeString(parcel, 4, request.callingPackage);
        ParcelWriter.writeBinder(parcel, 5, request.binder);
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(request.requestingTelemetry ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.requestId);
        final boolean flag = request.signInRequired;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, request.attributionTag);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            case 0: {
                final int end = ParcelReader.readHeader(parcel);
                int weight = 0;
                boolean bold = false;
                boolean italic = false;
                boolean underline = false;
                String fontFamily = null;
                String fontName = null;
                String color = null;
                String backgroundColor = null;
                String edgeColor = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 2: {
                            weight = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            bold = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 4: {
                            italic = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 5: {
                            fontFamily = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 6: {
                            fontName = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 7: {
                            color = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            backgroundColor = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 9: {
                            edgeColor = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 10: {
                            underline = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new TextStyle(weight, bold, italic, fontFamily, fontName, color, backgroundColor, edgeColor, underline);
            }
            case 1: {
                final int end = ParcelReader.readHeader(parcel);
                double volume = 0.0;
                ProfileRecord primaryEffect = null;
                VectorPair secondaryEffect = null;
                boolean enabled = false;
                int mode = 0;
                int slot = 0;
                double pan = 0.0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 2: {
                            volume = ParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case 3: {
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 4: {
                            mode = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 5: {
                            primaryEffect = (ProfileRecord) ParcelReader.readParcelable(parcel, header, ProfileRecord.CREATOR);
                            break;
                        }
                        case 6: {
                            slot = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 7: {
                            secondaryEffect = (VectorPair) ParcelReader.readParcelable(parcel, header, VectorPair.CREATOR);
                            break;
                        }
                        case 8: {
                            pan = ParcelReader.readDouble(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                final Volume status = new Volume();
                status.volume = volume;
                status.enabled = enabled;
                status.mode = mode;
                status.primaryEffect = primaryEffect;
                status.slot = slot;
                status.secondaryEffect = secondaryEffect;
                status.pan = pan;
                return status;
            }
            case 2: {
                final int end = ParcelReader.readHeader(parcel);
                String one = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        one = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new StringValue(one);
            }
            case 3: {
                final int end = ParcelReader.readHeader(parcel);
                String version = null;
                int product = 0;
                int length = 0;
                PendingIntent part = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            product = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            length = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            part = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            version = ParcelReader.readString(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new ConnectionOutcome(product, length, part, version);
            }
            case 4: {
                final int end = ParcelReader.readHeader(parcel);
                String label = null;
                int part = 0;
                long readLong = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            label = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 2: {
                            part = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            readLong = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new FeatureInfo(label, readLong, part);
            }
            case 5: {
                final int end = ParcelReader.readHeader(parcel);
                String formatVersion = null;
                int responseReturnParameters = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            responseReturnParameters = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            formatVersion = ParcelReader.readString(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new Scope(responseReturnParameters, formatVersion);
            }
            case 6: {
                final int end = ParcelReader.readHeader(parcel);
                String bytes = null;
                ConnectionOutcome highAverage = null;
                PendingIntent lowRestBackoff = null;
                int condition = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            condition = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            bytes = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            lowRestBackoff = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            highAverage = (ConnectionOutcome) ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new Status(condition, bytes, lowRestBackoff, highAverage);
            }
            case 7: {
                final int end = ParcelReader.readHeader(parcel);
                int kind = 0;
                int decodeCondition = 0;
                Uri high = null;
                int low = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    low = ParcelReader.readInt(parcel, header);
                                }
                            }
                            else {
                                decodeCondition = ParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            high = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                        }
                    }
                    else {
                        kind = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new ImageInfo(kind, high, decodeCondition, low);
            }
            case 8: {
                final int end = ParcelReader.readHeader(parcel);
                int productName = 0;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            list = ParcelReader.readTypedList(parcel, header, MethodCallRecord.CREATOR);
                        }
                    }
                    else {
                        productName = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new TelemetryBatch(productName, list);
            }
            case 9: {
                final int end = ParcelReader.readHeader(parcel);
                int publicKey = -1;
                int metadata = 0;
                int securityProperties = 0;
                int device = 0;
                int cacheExpiration = 0;
                String distance = null;
                String timeUnit = null;
                long batteryChargeTimeRemaining = 0L;
                long calls = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            metadata = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            securityProperties = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            device = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            batteryChargeTimeRemaining = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 5: {
                            calls = ParcelReader.readLong(parcel, header);
                            break;
                        }
                        case 6: {
                            distance = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 7: {
                            timeUnit = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            cacheExpiration = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 9: {
                            publicKey = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new MethodCallRecord(metadata, securityProperties, device, batteryChargeTimeRemaining, calls, distance, timeUnit, cacheExpiration, publicKey);
            }
            case 10: {
                final int end = ParcelReader.readHeader(parcel);
                int resultCallback = 0;
                Account collectSession = null;
                int scope = 0;
                GoogleSignInAccount intent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    intent = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            }
                            else {
                                scope = ParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            collectSession = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        }
                    }
                    else {
                        resultCallback = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new AccountResolveRequest(resultCallback, collectSession, scope, intent);
            }
            case 11: {
                final int end = ParcelReader.readHeader(parcel);
                int pcHookService = 0;
                IBinder facebookAdditionalEvents = null;
                ConnectionOutcome uri = null;
                boolean takeAgain = false;
                boolean httpHost = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            pcHookService = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            facebookAdditionalEvents = ParcelReader.readBinder(parcel, header);
                            break;
                        }
                        case 3: {
                            uri = (ConnectionOutcome) ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR);
                            break;
                        }
                        case 4: {
                            takeAgain = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 5: {
                            httpHost = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new AccountResolveResponse(pcHookService, facebookAdditionalEvents, uri, takeAgain, httpHost);
            }
            case 12: {
                final int end = ParcelReader.readHeader(parcel);
                int batteryLevel = 0;
                int threshold = 0;
                int limit = 0;
                boolean invalidCredentials = false;
                boolean facebookId = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        limit = ParcelReader.readInt(parcel, header);
                                    }
                                }
                                else {
                                    threshold = ParcelReader.readInt(parcel, header);
                                }
                            }
                            else {
                                facebookId = ParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            invalidCredentials = ParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        batteryLevel = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new TelemetryRootConfig(batteryLevel, threshold, limit, invalidCredentials, facebookId);
            }
            case 13: {
                return new BinderWrapper(parcel);
            }
            case 14: {
                final int end = ParcelReader.readHeader(parcel);
                int params = 0;
                Bundle source = null;
                TelemetryConfig launchUrl = null;
                FeatureInfo[] splitMove = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    launchUrl = (TelemetryConfig) ParcelReader.readParcelable(parcel, header, TelemetryConfig.CREATOR);
                                }
                            }
                            else {
                                params = ParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            splitMove = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                        }
                    }
                    else {
                        source = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                final ConnectionDetails details = new ConnectionDetails();
                details.extras = source;
                details.features = splitMove;
                details.connectionCode = params;
                details.telemetryConfig = launchUrl;
                return details;
            }
            case 15: {
                final int end = ParcelReader.readHeader(parcel);
                TelemetryRootConfig clientSettings = null;
                int[] array = null;
                int[] licenses = null;
                boolean collectionPeriodMillis = false;
                boolean betting = false;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 5: {
                            count = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            array = ParcelReader.readIntArray(parcel, header);
                            break;
                        }
                        case 3: {
                            betting = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 2: {
                            collectionPeriodMillis = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 1: {
                            clientSettings = (TelemetryRootConfig) ParcelReader.readParcelable(parcel, header, TelemetryRootConfig.CREATOR);
                            break;
                        }
                        case 6: {
                            licenses = ParcelReader.readIntArray(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new TelemetryConfig(clientSettings, collectionPeriodMillis, betting, array, count, licenses);
            }
            case 16: {
                final int end = ParcelReader.readHeader(parcel);
                int arrayList = 0;
                int decodeVersion = 0;
                int product = 0;
                String popup = null;
                IBinder webView = null;
                Scope[] callback = ServiceRequest.DEFAULT_SCOPES;
                Bundle versionCode = new Bundle();
                FeatureInfo[] supportAction = ServiceRequest.DEFAULT_FEATURES;
                FeatureInfo[] apiFeatures = supportAction;
                Account length = null;
                String value = null;
                boolean binder = false;
                int frame = 0;
                boolean originalStyle = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 15: {
                            value = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 14: {
                            originalStyle = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 13: {
                            frame = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 12: {
                            binder = ParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 11: {
                            apiFeatures = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        }
                        case 10: {
                            supportAction = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        }
                        case 8: {
                            length = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 7: {
                            versionCode = ParcelReader.readBundle(parcel, header);
                            break;
                        }
                        case 6: {
                            callback = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 5: {
                            webView = ParcelReader.readBinder(parcel, header);
                            break;
                        }
                        case 4: {
                            popup = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            product = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            decodeVersion = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            arrayList = ParcelReader.readInt(parcel, header);
                            break;
                        }
                    }
                }
                ParcelReader.ensureEnd(parcel, end);
                return new ServiceRequest(arrayList, decodeVersion, product, popup, webView, callback, versionCode, length, supportAction, apiFeatures, binder, frame, originalStyle, value);
            }
            case 17: {
                final String string = parcel.readString();
                string.getClass();
                final int number = parcel.readInt();
                return new IndexedEntry(number, string);
            }
            case 18: {
                return new ViewState(parcel);
            }
            case 19: {
                final WidgetState state = new WidgetState(parcel);
                state.savedValue = parcel.readInt();
                return state;
            }
            case 20: {
                return new LayoutState(parcel);
            }
            case 21: {
                return new PanelState(parcel);
            }
            case 22: {
                return new PagerState(parcel);
            }
            case 23: {
                return new PageState(parcel);
            }
            case 24: {
                return new CheckState(parcel);
            }
            case 25: {
                return new ChoiceState(parcel);
            }
            case 26: {
                return new EntryState(parcel);
            }
            case 27: {
                return new SelectionState(parcel);
            }
            case 28: {
                return new SliderState(parcel);
            }
            default: {
                return new InputState(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (this.type) {
            case 0: {
                return new TextStyle[size];
            }
            case 1: {
                return new Volume[size];
            }
            case 2: {
                return new StringValue[size];
            }
            case 3: {
                return new ConnectionOutcome[size];
            }
            case 4: {
                return new FeatureInfo[size];
            }
            case 5: {
                return new Scope[size];
            }
            case 6: {
                return new Status[size];
            }
            case 7: {
                return new ImageInfo[size];
            }
            case 8: {
                return new TelemetryBatch[size];
            }
            case 9: {
                return new MethodCallRecord[size];
            }
            case 10: {
                return new AccountResolveRequest[size];
            }
            case 11: {
                return new AccountResolveResponse[size];
            }
            case 12: {
                return new TelemetryRootConfig[size];
            }
            case 13: {
                return new BinderWrapper[size];
            }
            case 14: {
                return new ConnectionDetails[size];
            }
            case 15: {
                return new TelemetryConfig[size];
            }
            case 16: {
                return new ServiceRequest[size];
            }
            case 17: {
                return new IndexedEntry[size];
            }
            case 18: {
                return new ViewState[size];
            }
            case 19: {
                return new WidgetState[size];
            }
            case 20: {
                return new LayoutState[size];
            }
            case 21: {
                return new PanelState[size];
            }
            case 22: {
                return new PagerState[size];
            }
            case 23: {
                return new PageState[size];
            }
            case 24: {
                return new CheckState[size];
            }
            case 25: {
                return new ChoiceState[size];
            }
            case 26: {
                return new EntryState[size];
            }
            case 27: {
                return new SelectionState[size];
            }
            case 28: {
                return new SliderState[size];
            }
            default: {
                return new InputState[size];
            }
        }
    }
}

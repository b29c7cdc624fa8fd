/*
 * Builds the common JSON body of an SDK report through a fluent, self-typed builder. Setters store
 * values and return self(), so a subclass declared as a ReportBuilder of itself can chain its own
 * setters with these. toJson reads each field back through its getter, skips unset strings and
 * non-positive numbers, and adds app info and a nested device object from getDeviceInfo. The JSON
 * keys come from decoder calls, not from literals.
 */
package com.bytedance.sdk.openadsdk.h.params;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.core.AdSdkCore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.utils.SystemInfo;

import lib.component.sdk.base.util.text.TextHelper;
import lib.component.sdk.base.util.codec.impl.keys.KeyTable;
import lib.component.sdk.base.util.codec.KeyDecoder;
import lib.component.sdk.base.tools.AppInfoUtils;

import org.json.JSONObject;

/**
 * Report基础属性设置
 * @param <T> Report的泛型
 */
public class ReportBuilder<T extends ReportBuilder> implements JsonReport {
    private String appId;
    private String slotId;
    private String userId;
    /**
     * This is the only string field given a starting value; the other strings stay null until a
     * setter runs, and toJson leaves null or empty strings out.
     */
    private String sdkVersion = TextHelper.decode("");

    /**
     * This field is read only through getNetworkType(); when it is empty, toJson substitutes the
     * current value from SystemInfo.getNetworkType().
     */
    private String networkType;
    private long timestamp;
    private int sourceType;

    private String sessionId;
    private int retryCount;
    private String channel;
    private String packageName;
    private String osVersion;
    private String appVersion;
    private String country;


    /**
     * 构造函数，默认初始化timestamp、sourceType、retryCount
     */
    public ReportBuilder(){
        // The timestamp is stored in seconds, not milliseconds: a reading of 12,345,678 ms becomes
        // 12,345. The value is fixed at construction, so a builder serialized later still carries
        // its creation time unless setTimestamp overrides it.
        timestamp = System.currentTimeMillis() / 1000;
        // Zero means unset, because toJson writes the source type only when it is above zero.
        sourceType = 0;
        // Unlike sourceType, the retry count is written even when it is zero.
        retryCount = 0;
    }

    /**
     * 创建ReportBuilder
     * @return ReportBuilder的实例
     */
    public static ReportBuilder<ReportBuilder> create(){
        return new ReportBuilder();
    }

    /**
     * 这里是self实现技术
     */
    private T self(){
        // This is an unchecked cast that holds only when T matches the object's runtime class;
        // otherwise the ClassCastException surfaces at the caller's assignment.
        return (T) this;
    }

    /**
     * 自身调用
     * @param sourceType 来源
     */
    public T setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return self();
    }

    /**
     * 自身调用
     * @param timestamp 时间
     */
    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    /**
     * 自身调用
     * @param appId appId参数
     */
    public T setAppId(String appId) {
        this.appId = appId;
        return self();
    }

    /**
     * format报文
     * @return 格式化后的json对象
     */
    @JProtect
    @Keep
    @Override
    public JSONObject toJson() {
        // The object is filled step by step, and a throwing put ends the sequence in the catch
        // below. The result then holds only the entries written before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            // Each optional string is added only when TextUtils.isEmpty reports it as non-null and
            // non-empty.
            if(!TextUtils.isEmpty(getAppId()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getAppId());
            if(!TextUtils.isEmpty(getSlotId()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getSlotId());
            if(!TextUtils.isEmpty(getUserId()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getUserId());
            if(!TextUtils.isEmpty(getSdkVersion()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getSdkVersion());
            // Network type is the only field with a fallback; an empty value means the live
            // SystemInfo value is used instead.
            if(!TextUtils.isEmpty(getNetworkType())) {
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getNetworkType());
            } else {
                jsonObject.put(((KeyTable.Decoder) null).decode(""), SystemInfo.getNetworkType());
            }
            if(getTimestamp() > 0)
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getTimestamp());

            if(getSourceType() > 0)
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getSourceType());

            if(!TextUtils.isEmpty(getSessionId()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getSessionId());
            // This is written unconditionally, including the default 0.
            jsonObject.put(((KeyTable.Decoder) null).decode(""), getRetryCount());

            if(!TextUtils.isEmpty(getChannel()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getChannel());
            if(!TextUtils.isEmpty(getPackageName()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getPackageName());
            if(!TextUtils.isEmpty(getOsVersion()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getOsVersion());
            if(!TextUtils.isEmpty(getAppVersion()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getAppVersion());
            if(!TextUtils.isEmpty(getCountry()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), getCountry());
            // Extra data comes from the SdkConfig singleton rather than this builder, so every
            // report built in the process shares it.
            if(!TextUtils.isEmpty(SdkConfig.getInstance().getExtraData()))
                jsonObject.put(((KeyTable.Decoder) null).decode(""), SdkConfig.getInstance().getExtraData());
            // App info is looked up through AdSdkCore's context at serialization time, not when
            // the builder is created.
            jsonObject.put(((KeyTable.Decoder) null).decode(""), AppInfoUtils.getAppInfo(AdSdkCore.getContext()));
            jsonObject.put(((KeyTable.Decoder) null).decode(""), getDeviceInfo());

        } catch (Exception ex) {
            // The exception is printed and swallowed, and the possibly partial object is still
            // returned.
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 自身调用
     * @param retryCount 重试次数
     */
    public T setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return self();
    }

    /**
     * 自身调用
     * @param appVersion app版本
     */
    public T setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return self();
    }

    /**
     * 自身调用
     * @param slotId adSlot
     */
    public T setSlotId(String slotId) {
        this.slotId = slotId;
        return self();
    }

    /**
     * 获取appId
     * @return appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 自身调用
     * @param userId 用户id
     */
    public T setUserId(String userId) {
        this.userId = userId;
        return self();
    }

    /**
     * 获取app版本
     * @return app版本
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 自身调用
     * @param sessionId 会话id
     */
    public T setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return self();
    }

    /**
     * 获取adSlot
     * @return adSlot
     */
    public String getSlotId() {
        return slotId;
    }

    /**
     * 自身调用
     * @param channel 频道
     */
    public T setChannel(String channel) {
        this.channel = channel;
        return self();
    }

    /**
     * 获取用户id
     * @return 用户id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 自身调用
     * @param packageName 包名
     */
    public T setPackageName(String packageName) {
        this.packageName = packageName;
        return self();
    }

    /**
     * 获取sdk版本
     * @return sdk版本
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * 自身调用
     * @param country 国家
     */
    public T setCountry(String country) {
        this.country = country;
        return self();
    }

    /**
     * 获取网络类型
     * @return 网络类型
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * 获取调用时间
     * @return 调用时间
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 获取来源
     * @return 来源
     */
    public int getSourceType() {
        return sourceType;
    }

    /**
     * 获取会话id
     * @return 会话id
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 获取重试次数
     * @return 重试次数
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 获取频道
     * @return 频道
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 获取包名
     * @return 包名
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 获取os版本
     * @return os版本
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * 获取国家
     * @return 国家
     */
    public String getCountry() {
        return country;
    }

    /**
     * 封装设备信息
     */
    @JProtect
    @Keep
    private JSONObject getDeviceInfo() {
        // Entries go in a fixed order: a constant 1, then model and manufacturer from Build, ROM
        // info and device id from SystemInfo, and finally the DeviceSettings status. A failure
        // silently skips the remaining entries, and the partial object is still nested into the
        // report.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KeyDecoder.decode(""), 1);
            jsonObject.put(KeyDecoder.decode(""), Build.MODEL);
            jsonObject.put(KeyDecoder.decode(""), Build.MANUFACTURER);
            jsonObject.put(KeyDecoder.decode(""), SystemInfo.getRomInfo());
            jsonObject.put(KeyDecoder.decode(""), SystemInfo.getDeviceId());
            jsonObject.put(KeyDecoder.decode(""), lib.external.sdk.base.core.settings.DeviceSettings.getInstance().getStatus());
        } catch (Exception e) {}
        return jsonObject;
    }
}

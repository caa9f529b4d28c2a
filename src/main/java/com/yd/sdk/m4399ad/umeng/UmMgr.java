/*
 * Sends ad-display and custom analytics events through the Umeng MobclickAgent, each stamped with
 * the current local time from getCurTime. One eagerly created instance holds the Context that
 * initUm stores, and every send method reads it, so initUm must run first.
 */
package com.yd.sdk.m4399ad.umeng;

import android.content.Context;

import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UmMgr {

    private Context mContext;
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static UmMgr sUmMgr = new UmMgr();

    private UmMgr() {
    }


    public void initUm(Context context)
    {
        mContext = context;
    }
    public static UmMgr getInstance()
    {
        return sUmMgr;
    }

    public void sendShowReward(String reqState,String playState)
    {
        Map<String, String> map = new HashMap<String, String>();
        // The ad id is fixed to "0" here and in the other show events.
        map.put("rewardid","0");
        map.put("reqstate",reqState);
        map.put("playstate",playState);
        map.put("curtime",getCurTime());
        MobclickAgent.onEvent(mContext, "ShowReward", map);
    }

    public void sendShowFullReward(String reqState,String playState)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("adid","0");
        map.put("reqstate",reqState);
        map.put("playstate",playState);
        map.put("curtime",getCurTime());
        MobclickAgent.onEvent(mContext, "ShowFullReward", map);
    }

    public void sendShowInsert()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("insertid","0");
        map.put("curtime",getCurTime());
        MobclickAgent.onEvent(mContext, "ShowInsert", map);
    }

    public void sendShowBanner()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("bannerid","0");
        map.put("curtime",getCurTime());
        MobclickAgent.onEvent(mContext, "ShowBanner", map);
    }

    public void sendCustomEvent(String eventName, Map<String, String> params)
    {
        // Writes into the caller's map, so params must be non-null and mutable, and any existing
        // uid, channelid or curtime entries are overwritten.
        params.put("uid","0");
        params.put("channelid",(String)PlacementIdUtil.getOtherPlacements(mContext).get("channel"));
        params.put("curtime",getCurTime());
        MobclickAgent.onEvent(mContext, eventName, params);
    }


    public String getCurTime()
    {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe, and
        // it formats in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日_HH:mm:ss");
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}

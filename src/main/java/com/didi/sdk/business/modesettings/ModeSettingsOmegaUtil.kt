/*
 * Reports analytics for the mode settings page through the shared ModeSettings.tracker. Each event
 * method sends one fixed event name. Some also add a page attribute, and the save event adds the
 * submitted settings as JSON. trackPageShown goes through trackPage instead. Nothing is stored
 * between calls, so the methods can be called in any order.
 */
package com.didi.sdk.business.modesettings

import com.google.gson.Gson

import kotlin.jvm.JvmStatic

class ModeSettingsOmegaUtil {

     companion object {
         /**
          * Sent as the page value only by the close, save and switch events; the other events
          * carry no attributes.
          */
         const val PAGE_TYPE_MODE_SETTINGS = "mode_settings"

         /**
          * 设置页顶部离开气泡X按钮点击
          */
         @JvmStatic
         fun kf_orderFilter_orderFilter_close_ck() {
             ModeSettings.tracker.track("kf_orderFilter_orderFilter_close_ck", mapOf("page" to PAGE_TYPE_MODE_SETTINGS))
         }

         /**
          * 设置页顶部气泡卡片点击
          */
         @JvmStatic
         fun kf_direct_route_near_card_ck() {
             ModeSettings.tracker.track("kf_direct_route_near_card_ck")
         }

         /**
          * 设置页顶部气泡不再提醒按钮点击
          */
         @JvmStatic
         fun kf_direct_route_card_noremind_ck() {
             ModeSettings.tracker.track("kf_direct_route_card_noremind_ck")
         }


         /**
          * 日期输入无效 -- 展示
          * 特殊字段：无
          */
         @JvmStatic
         fun kf_orderfilter_date_input_invalid_sw() {
             ModeSettings.tracker.track("kf_orderfilter_date_input_invalid_sw")
         }

         /**
          * 日期输入 -- 点击
          * 特殊字段：无
          */
         @JvmStatic
         fun kf_orderfilter_date_input_ck() {
             ModeSettings.tracker.track("kf_orderfilter_date_input_ck")
         }

         /**
          *点击保存设置
          * @param listenModeResponseRequest 保存的设置，转换成 json 上报
          */
         @JvmStatic
         fun kf_orderFilter_save_ck(listenModeResponseRequest: Any?) {
             // A new Gson is built on each call and serializes the object by reflection over its
             // fields; a null argument becomes the JSON text null.
             val json  = Gson().toJson(listenModeResponseRequest)
             ModeSettings.tracker.track("kf_orderFilter_save_ck",
                 mapOf("page" to PAGE_TYPE_MODE_SETTINGS, "submit_setting" to json))
         }

         /**
          *页面展示统计
          *@param pageType 页面类型
          */
         @JvmStatic
         fun trackPageShown(pageType:String) {
             // Passes pageType straight to trackPage with no extra attributes.
             ModeSettings.tracker.trackPage(pageType)
         }


         /**
          * 顺路设置开关点击事件
          *
          * @param switch_id    点击的开关
          * @param switch_type  开关类型
          */
         @JvmStatic
         fun kf_orderFilter_switch_ck(switch_id: String, switch_type: String) {
             // switch_id and switch_type are passed through unchanged.
             ModeSettings.tracker.track(
                 "kf_orderFilter_switch_ck",
                 mapOf(
                     "page" to PAGE_TYPE_MODE_SETTINGS,
                     "switch_id" to switch_id,
                     "switch_type" to switch_type
                 )
             )
         }

         /**
          * 打开就近接单页,气泡卡片展示
          */
         @JvmStatic
         fun kf_direct_route_near_card_sw() {
             // Records that the card was shown, while kf_direct_route_near_card_ck records a tap
             // on it.
             ModeSettings.tracker.track("kf_direct_route_near_card_sw")
         }
    }

    }

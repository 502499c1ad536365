/*
 * Receives push SDK callbacks by extending GTIntentService, and only pass-through message data
 * does real work. onReceiveMessageData acknowledges the message back to the SDK and decodes the
 * payload bytes as JSON into a ReceiveMsg. When the current user's id equals the message's userId,
 * it posts an EventBus event tagged "msg" and opens the screen for the message type. The other
 * callbacks only log, and getCurrentProcessName serves just the client-id log.
 */
package com.talvinor.officeapp.model.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ReceiveMsg;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GeTuiIntentService extends GTIntentService {
    private static int cnt;

    public GeTuiIntentService() {

    }

    /**
     * Logs only; the pid is ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Timber.e("消息3");
    }


    /**
     * Finds this process's name by matching its pid against the running-process list from
     * ActivityManager. It returns an empty string when no entry matches, and the last match wins
     * if several do.
     */
    private String getCurrentProcessName() {
        String currentProcessName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                currentProcessName = process.processName;
            }
        }
        return currentProcessName;
    }

    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Timber.e("消息4");
        // Task and message ids feed the feedback call below; the rest are read only for the log.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt is sent before the payload is checked, so null or unparsable payloads are
        // acknowledged too. Its result is only logged, never retried.
        Timber.e("air -- call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Timber.e("air -- onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Timber.e("air---receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Timber.e("air---receiver payload = " + data);
            // Any failure below is caught and only printed, so the message is dropped. Examples
            // are malformed JSON, an application object that is not a ShuiGeApplication, or a null
            // type reaching the string switch.
            try {
                Gson gson = new Gson();
                ReceiveMsg msgBean = gson.fromJson(data, ReceiveMsg.class);
                // fromJson yields null when the text holds no JSON value, so such payloads are
                // ignored.
                if(msgBean!=null){
                    ShuiGeApplication app = (ShuiGeApplication) getApplicationContext();
                    // Messages for another user, or any arriving while getUserInfo() is null, get
                    // neither the event nor navigation.
                    if(app.getUserInfo()!=null && TextUtils.equals(app.getUserInfo().id, msgBean.userId)){
                        // The event is posted for every matching message before the switch. So
                        // types outside "1" to "5" still raise it but open no screen.
                        EventBus.getDefault().post(true,"msg");
                        // Each case passes ent_id plus its own id under a screen-specific key. For
                        // example, type "3" opens ApproveDetailActivity with holiday_id,
                        // holiday_type and ent_id, while type "1" sends only ent_id.
                        switch (msgBean.type){
                            case "1": //1考勤
                                Intent attendIntent = new Intent(context, AttendanceActivity.class);
                                attendIntent.putExtra("ent_id", msgBean.entId);
                                UiUtils.startActivity(attendIntent);
                                break;
                            case "2": //2会议
                                Intent intent = new Intent(context, MyMeetingActivity.class);
                                intent.putExtra("meeting_id", msgBean.id);
                                intent.putExtra("ent_id", msgBean.entId);
                                UiUtils.startActivity(intent);
                                break;
                            case "3": //3请假
                                Intent holidayIntent = new Intent(context, ApproveDetailActivity.class);
                                holidayIntent.putExtra("holiday_id", msgBean.id);
                                holidayIntent.putExtra("holiday_type", msgBean.holidayType);
                                holidayIntent.putExtra("ent_id", msgBean.entId);
                                UiUtils.startActivity(holidayIntent);
                                break;
                            case "4": //4投票
                                Intent in = new Intent(context, VoteDetailActivity.class);
                                in.putExtra("vote", msgBean.id);
                                in.putExtra("ent_id", msgBean.entId);
                                UiUtils.startActivity(in);
                                break;
                            case "5": //5日程
                                Intent i = new Intent(context, ScheduleDetailActivity.class);
                                i.putExtra("calendar_id", msgBean.id);
                                i.putExtra("ent_id", msgBean.entId);
                                UiUtils.startActivity(i);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs the process name and client id; the id is not stored or sent anywhere here.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Timber.e("当前进程" + getCurrentProcessName());
        Timber.e("air--clientId：" + clientid);
    }

    /**
     * Online state, command results and notification arrival or click are only logged; clicking a
     * notification does not navigate.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Timber.e("测试消息啊1");

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
        Timber.e("测试消息啊2");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Timber.e("有消息到来了");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Timber.e("有消息点击了");
    }
}

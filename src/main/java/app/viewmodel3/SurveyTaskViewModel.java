/*
 * Two static helpers replace chosen arguments with default values, picked by bits of i. Each
 * passes the result to a coroutine object, which AppHelper.createLiveData runs on the IO
 * dispatcher, and returns the LiveData it produces.
 */
package app.viewmodel3;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.helper.AppHelper;

import kotlinx.coroutines.Dispatchers;

@SuppressLint("MissingPermission")
public final class SurveyTaskViewModel extends ViewModel {
    public static LiveData fetchTaskLiveData(SurveyTaskViewModel viewModel, String staffUserId, String surveyTaskNo, String userId, int type, int farmId, String farmName, String inviteName, String address, int i) {
        // Example: i = 48 (16 + 32) sets farmId to -1 and farmName to "", while inviteName and
        // address keep the caller's values.
        if ((i & 16) != 0) farmId = -1;
        if ((i & 32) != 0) farmName = "";
        if ((i & 64) != 0) inviteName = "";
        if ((i & 128) != 0) address = "";

        return AppHelper.createLiveData(Dispatchers.getIO(), 0L, new ApplyVideoCoroutine(staffUserId, surveyTaskNo, userId, type, farmName, farmId, inviteName, address, null), 2);
    }

    public static LiveData fetchVideoInviteLiveData(SurveyTaskViewModel viewModel, String invitationUserId, String staffUserId, String videoSessionId, String surveyTaskNo, String inviteUserName, int type, int farmId, String farmName, String inviteName, int i) {
        // Here bit 16 resets inviteUserName, 64 farmId, 128 farmName and 256 inviteName; for
        // example, i = 80 gives inviteUserName "" and farmId -1.
        if ((i & 16) != 0) inviteUserName = "";
        if ((i & 64) != 0) farmId = -1;
        if ((i & 128) != 0) farmName = "";
        if ((i & 256) != 0) inviteName = "";

        return AppHelper.createLiveData(Dispatchers.getIO(), 0L, new InviteVideoCoroutine(invitationUserId, staffUserId, videoSessionId, surveyTaskNo, inviteUserName, type, farmId, farmName, inviteName, null), 2);
    }
}

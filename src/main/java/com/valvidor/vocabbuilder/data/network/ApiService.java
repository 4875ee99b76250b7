/*
 * Wraps the injected NetworkRequests with one method per server call. Each method passes its
 * arguments straight through and returns the Observable it gets back, adding no scheduling,
 * retries, mapping or error handling, so threads and failure handling stay with the caller. Many
 * wrappers forward to a call with a different name (login to loginWithEmail, updateScore to
 * syncPuan, sendReport to sendMistake, sendLaunchStats to savePremiumUpgradeDetails), so search
 * NetworkRequests by the forwarded name when tracing an endpoint. Replies arrive as
 * ResponseObjects types, except file downloads, which come back as a raw ResponseBody, and the
 * market list, which comes back wrapped in ApiResponse.
 */
package com.valvidor.vocabbuilder.data.network;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import response.ApiResponse;

@Singleton
public class ApiService {


	/**
	 * The only dependency; it is set once in the constructor and never replaced.
	 */
	private final NetworkRequests requests;

	/**
	 * Protected, so code outside this package gets an instance through injection;
	 * NetworkServiceFactory, in the same package, calls it directly.
	 */
	@Inject
	protected ApiService(NetworkRequests requests) {
		this.requests = requests;
	}	

	/**
	 * Takes the same field map and returns the same AudioUrlResponse as getWordAudio, but forwards
	 * to getAudioFromUrlServerOld instead of getAudioFromUrlServer.
	 */
	public Observable<ResponseObjects.AudioUrlResponse> getAudioFromUrlServerOld(Map<String, String> fields){
		return requests.getAudioFromUrlServerOld(fields);
	}

	public Observable<ResponseObjects.AudioUrlResponse> getWordAudio(Map<String, String> fields) {
		return requests.getAudioFromUrlServer(fields);
	}


	public Observable<ResponseObjects.LoginResponse> socialLogin(Map<String, String> fields) {
		return requests.registerLoginWithSocialAccount(fields);
	}

	public Observable<ResponseObjects.LoginResponse> login(Map<String, String> fields) {
		return requests.loginWithEmail(fields);
	}

    /**
     * Takes no arguments, unlike the other LoginResponse calls, which each send a field map.
     */
    public Observable<ResponseObjects.LoginResponse> createBlankUser() {
		return requests.createBlankUser();
	}

    public Observable<ResponseObjects.LoginResponse> register(Map<String, String> fields) {
		return requests.registerWithEmail(fields);
	}

    public Observable<ResponseObjects.BaseResponse> updateUserData(Map<String, String> fields) {
		return requests.updateUserInfo(fields);
	}

    /**
     * Sends the address as one string rather than a field map; the reply is a BaseResponse, so a
     * failure shows as error true.
     */
    public Observable<ResponseObjects.BaseResponse> requestPasswordReset(String email) {
		return requests.createResetPasswordRequest(email);
	}

    /**
     * Forwards to downloadImage and yields the raw OkHttp ResponseBody; the subscriber must read
     * and close it, because OkHttp holds the connection until the body is closed.
     */
    public Observable<ResponseBody> downloadFile(String url) {
		return requests.downloadImage(url);
	}

    public Observable<ResponseObjects.BaseResponse> saveWordImageFromUrl(String word, String url, String source) {
		return requests.saveWordImageFromUrl(word, url, source);
	}

    /**
     * The three leaderboard calls differ only in the period endpoint; each takes the user token
     * string and returns a LeaderBoardResponse carrying its users list.
     */
    public Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardWeekly(String userToken) {
		return requests.getLeaderBoardWeekly(userToken);
	}

    public Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardMonthly(String userToken) {
		return requests.getLeaderBoardMonthly(userToken);
  
	}

    public Observable<ResponseObjects.LeaderBoardResponse> getLeaderBoardAllTimes(String userToken) {
		return requests.getLeaderBoardAllTimes(userToken);
	}

    public Observable<ResponseObjects.WordDetailsResponse> getWordDetails(Map<String, String> fields) {
		return requests.getWordDetails(fields);
	}


    public Observable<ResponseObjects.WordLookupResponse> fetchWordExamples(Map<String, String> fields) {
		return requests.lookUpWordAtServer(fields);
	}

	/**
	 * The only call here whose reply is wrapped in ApiResponse rather than a ResponseObjects type;
	 * the string argument is passed unchanged.
	 */
	public Observable<ApiResponse<List<Paket>>> getMarketPaketler(String turkishPaket) {
		return requests.getMarketPaketler(turkishPaket);
	}


  
    public Observable<ResponseObjects.BaseResponse> updateScore(Map<String, String> fields) {
		return requests.syncPuan(fields);
	}

    /**
     * Returns PaketsResponse, which has no getError, so callers test getSuccess() == 1 or read the
     * list through getPakets().
     */
    public Observable<ResponseObjects.PaketsResponse> getUserBackup(String userId) {
		return requests.getAllPackagesUserHaveOnReLogin(userId);
	}

    /**
     * The package id is a long here, while getUserBackup takes the user id as a
     * string.
     */
    public Observable<ResponseObjects.SinglePaketResponse> getPaket(long packageId) {
		return requests.getSinglePackageWithWords(packageId);
	}


    /**
     * Returns ActionResponse, so callers check the integer "success" and not an "error" flag. The
     * same applies to syncWordProgress and sendReport.
     */
    public Observable<ResponseObjects.ActionResponse> saveDeckToServerUserProfile(Map<String, String> fields) {
		return requests.saveDeckToServerUserProfile(fields);
	}

    public Observable<ResponseObjects.ActionResponse> syncWordProgress(Map<String, String> fields) {
		return requests.syncData(fields);
	}

    public Observable<ResponseObjects.BaseResponse> syncUserInfo(Map<String, String> fields) {
		return requests.syncUserInfo(fields);
	}

    public Observable<ResponseObjects.BaseResponse> syncUserPakets(Map<String, String> fields) {
		return requests.userPaketsSync(fields);
	}

    public Observable<ResponseObjects.ActionResponse> sendReport(Map<String, String> fields) {
		return requests.sendMistake(fields);
	}

    public Observable<ResponseObjects.BaseResponse> deletePaket(Map<String, String> fields) {
		return requests.removePaketFromServer(fields);
	}

    /**
     * Forwards to removeStudyDataAfterPaketReset, while deletePaket forwards to
     * removePaketFromServer, so resetting and deleting reach different server calls.
     */
    public Observable<ResponseObjects.BaseResponse> resetPaket(Map<String, String> fields) {
		return requests.removeStudyDataAfterPaketReset(fields);
	}

    public Observable<ResponseObjects.BaseResponse> sendSuggestion(Map<String, String> fields) {
		return requests.sendSuggestion(fields);
	}

    public Observable<ResponseObjects.BaseResponse> sendFeedback(Map<String, String> fields) {
		return requests.sendRatingMessageToServer(fields);
	}

    public Observable<ResponseObjects.BaseResponse> sendInvitations(Map<String, String> fields) {
		return requests.sendInvitationsIdToServer(fields);
	}

    public Observable<ResponseObjects.BaseResponse> saveInvitingUser(Map<String, String> fields) {
		return requests.setInvitationCompletedWithSuccess(fields);
	}



    public Observable<ResponseObjects.BaseResponse> sendLaunchStats(Map<String, String> fields) {
		return requests.savePremiumUpgradeDetails(fields);
	}

    public Observable<ResponseObjects.BaseResponse> submitWordData(Map<String, String> fields) {
		return requests.saveCloudTtsAudioToServer(fields);
	}

    public Observable<ResponseObjects.ImageListResponse> searchImages(String query) {
		return requests.getImageListForAddWord(query);
	}


    public Observable<ResponseObjects.BaseResponse> sendFirebaseToken(Map<String, String> firebaseIdMap) {
		return requests.saveFirebaseTokenToServer(firebaseIdMap);
	}

    /**
     * The caller builds the file part and its companion RequestBody; this method only forwards
     * them together with the id.
     */
    public Observable<ResponseObjects.BaseResponse> uploadProfilePhoto(MultipartBody.Part filePart,
                                                        RequestBody someData, String id) {
		return requests.uploadFile(filePart, someData, id);
	}

    /**
     * Same part pair as uploadProfilePhoto, with word and source in place of id.
     */
    public Observable<ResponseObjects.BaseResponse> uploadWordFile(MultipartBody.Part filePart,
                                                             RequestBody someData, String word, String source) {
		return requests.uploadWordImage(filePart, someData, word, source);
	}

    public Observable<ResponseObjects.BaseResponse> updatePassword(Map<String, String> fields) {
		return requests.resetPasswordWithCode(fields);
	}

    /**
     * The three strings go out in this order, and because all are String, swapping word and
     * sentence would compile without error; updateWordMeaning below works the same way.
     */
    public Observable<ResponseObjects.BaseResponse> sendExampleSentence(String userId, String word, String sentence) {
		return requests.sendExampleSentence(userId, word, sentence);
	}

    public Observable<ResponseObjects.BaseResponse> updateWordMeaning(String userId, String word, String meaning) {
		return requests.updateWordMeaning(userId, word, meaning);
	}

}

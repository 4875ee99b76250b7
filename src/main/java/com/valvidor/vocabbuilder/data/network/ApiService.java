package com.valvidor.vocabbuilder.data.network;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.a0_2;
import okhttp3.f0_2;
import okhttp3.h0_2;

import response.ApiResponse;

/**
 * Singleton facade over NetworkRequests. Every method forwards its arguments unchanged and returns
 * the result as-is, so endpoints and request encoding are defined only in NetworkRequests.
 */
@Singleton
public class ApiService {


	private final NetworkRequests requests;

	/**
	 * Protected, but reachable from NetworkServiceFactory because it is in the same package.
	 */
	@Inject
	protected ApiService(NetworkRequests requests) {
		this.requests = requests;
	}	

	/**
	 * Kept alongside getAudioFromUrlServer. Both take the same field map but forward it to
	 * separate NetworkRequests methods.
	 */
	public l_2<ResponseObjects.AudioUrlResponse> getAudioFromUrlServerOld(Map<String, String> fields){
		return requests.getAudioFromUrlServerOld(fields);
	}

	public l_2<ResponseObjects.AudioUrlResponse> getAudioFromUrlServer(Map<String, String> fields) {
		return requests.getAudioFromUrlServer(fields);
	}


	public l_2<ResponseObjects.LoginResponse> registerLoginWithSocialAccount(Map<String, String> fields) {
		return requests.registerLoginWithSocialAccount(fields);
	}

	public l_2<ResponseObjects.LoginResponse> loginWithEmail(Map<String, String> fields) {
		return requests.loginWithEmail(fields);
	}

    /**
     * Takes no input; the server's reply carries the new user in LoginResponse.
     */
    public l_2<ResponseObjects.LoginResponse> createBlankUser() {
		return requests.createBlankUser();
	}

    public l_2<ResponseObjects.LoginResponse> registerWithEmail(Map<String, String> fields) {
		return requests.registerWithEmail(fields);
	}

    public l_2<ResponseObjects.BaseResponse> updateUserInfo(Map<String, String> fields) {
		return requests.updateUserInfo(fields);
	}

    /**
     * Takes the email as a single string rather than a field map.
     */
    public l_2<ResponseObjects.BaseResponse> createResetPasswordRequest(String email) {
		return requests.createResetPasswordRequest(email);
	}

    public l_2<h0_2> downloadImage(String url) {
		return requests.downloadImage(url);
	}

    public l_2<ResponseObjects.BaseResponse> saveWordImageFromUrl(String word, String url, String source) {
		return requests.saveWordImageFromUrl(word, url, source);
	}

    /**
     * The weekly, monthly and all-time variants all take the user token and return the same
     * response type.
     */
    public l_2<ResponseObjects.LeaderBoardResponse> getLeaderBoardWeekly(String userToken) {
		return requests.getLeaderBoardWeekly(userToken);
	}

    public l_2<ResponseObjects.LeaderBoardResponse> getLeaderBoardMonthly(String userToken) {
		return requests.getLeaderBoardMonthly(userToken);
  
	}

    public l_2<ResponseObjects.LeaderBoardResponse> getLeaderBoardAllTimes(String userToken) {
		return requests.getLeaderBoardAllTimes(userToken);
	}

    public l_2<ResponseObjects.WordDetailsResponse> getWordDetails(Map<String, String> fields) {
		return requests.getWordDetails(fields);
	}


    public l_2<ResponseObjects.WordLookupResponse> lookUpWordAtServer(Map<String, String> fields) {
		return requests.lookUpWordAtServer(fields);
	}

	/**
	 * Returns the generic ApiResponse wrapper rather than one of the ResponseObjects types.
	 */
	public l_2<ApiResponse<List<Paket>>> getMarketPaketler(String turkishPaket) {
		return requests.getMarketPaketler(turkishPaket);
	}


  
    public l_2<ResponseObjects.BaseResponse> syncPuan(Map<String, String> fields) {
		return requests.syncPuan(fields);
	}

    public l_2<ResponseObjects.PaketsResponse> getAllPackagesUserHaveOnReLogin(String userId) {
		return requests.getAllPackagesUserHaveOnReLogin(userId);
	}

    /**
     * The package id is a long here, while getAllPackagesUserHaveOnReLogin takes the user id as a
     * string.
     */
    public l_2<ResponseObjects.SinglePaketResponse> getSinglePackageWithWords(long packageId) {
		return requests.getSinglePackageWithWords(packageId);
	}


    /**
     * Returns ActionResponse, so callers check the integer "success" and not an "error" flag. The
     * same applies to syncData and sendMistake.
     */
    public l_2<ResponseObjects.ActionResponse> saveDeckToServerUserProfile(Map<String, String> fields) {
		return requests.saveDeckToServerUserProfile(fields);
	}

    public l_2<ResponseObjects.ActionResponse> syncData(Map<String, String> fields) {
		return requests.syncData(fields);
	}

    public l_2<ResponseObjects.BaseResponse> syncUserInfo(Map<String, String> fields) {
		return requests.syncUserInfo(fields);
	}

    public l_2<ResponseObjects.BaseResponse> userPaketsSync(Map<String, String> fields) {
		return requests.userPaketsSync(fields);
	}

    public l_2<ResponseObjects.ActionResponse> sendMistake(Map<String, String> fields) {
		return requests.sendMistake(fields);
	}

    public l_2<ResponseObjects.BaseResponse> removePaketFromServer(Map<String, String> fields) {
		return requests.removePaketFromServer(fields);
	}

    public l_2<ResponseObjects.BaseResponse> removeStudyDataAfterPaketReset(Map<String, String> fields) {
		return requests.removeStudyDataAfterPaketReset(fields);
	}

    public l_2<ResponseObjects.BaseResponse> sendSuggestion(Map<String, String> fields) {
		return requests.sendSuggestion(fields);
	}

    public l_2<ResponseObjects.BaseResponse> sendRatingMessageToServer(Map<String, String> fields) {
		return requests.sendRatingMessageToServer(fields);
	}

    public l_2<ResponseObjects.BaseResponse> sendInvitationsIdToServer(Map<String, String> fields) {
		return requests.sendInvitationsIdToServer(fields);
	}

    public l_2<ResponseObjects.BaseResponse> setInvitationCompletedWithSuccess(Map<String, String> fields) {
		return requests.setInvitationCompletedWithSuccess(fields);
	}



    public l_2<ResponseObjects.BaseResponse> savePremiumUpgradeDetails(Map<String, String> fields) {
		return requests.savePremiumUpgradeDetails(fields);
	}

    public l_2<ResponseObjects.BaseResponse> saveCloudTtsAudioToServer(Map<String, String> fields) {
		return requests.saveCloudTtsAudioToServer(fields);
	}

    public l_2<ResponseObjects.ImageListResponse> getImageListForAddWord(String query) {
		return requests.getImageListForAddWord(query);
	}


    public l_2<ResponseObjects.BaseResponse> saveFirebaseTokenToServer(Map<String, String> firebaseIdMap) {
		return requests.saveFirebaseTokenToServer(firebaseIdMap);
	}

    /**
     * filePart, someData and id are forwarded in this order; NetworkRequests decides how each part
     * is sent.
     */
    public l_2<ResponseObjects.BaseResponse> uploadFile(a0_2.b_2 filePart,
                                                        f0_2 someData, String id) {
		return requests.uploadFile(filePart, someData, id);
	}

    /**
     * Same part pair as uploadFile, with word and source in place of id.
     */
    public l_2<ResponseObjects.BaseResponse> uploadWordImage(a0_2.b_2 filePart,
                                                             f0_2 someData, String word, String source) {
		return requests.uploadWordImage(filePart, someData, word, source);
	}

    public l_2<ResponseObjects.BaseResponse> resetPasswordWithCode(Map<String, String> fields) {
		return requests.resetPasswordWithCode(fields);
	}

}

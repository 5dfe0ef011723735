/*
 * Declares, as Retrofit service methods, the form-encoded HTTP calls the app makes to server-side
 * PHP scripts for accounts, orders, payments, contacts and several event kinds: marriage, birthday
 * or naming, anniversary, housewarming, business and other gatherings. Each method becomes a POST
 * (once a GET) to a path resolved against the Retrofit instance's base URL, sends its arguments as
 * form fields keyed by @Field, and returns a Call that must be executed or enqueued to get the
 * body converted to the declared type. Most event sections follow one pattern: a create script, an
 * "Update" script taking the same keys, and a "Retrieve" script keyed by the owner's number.
 * Creates and updates send that number as "mobile", retrieves as "admin_mobile", and contact and
 * video-link calls as "a_mobile", so the key must match the script being called. Several methods
 * share one script and key set and differ only in their name or declared response type.
 */
package com.evmelia.velsol.evmelia.apis;

import com.evmelia.velsol.evmelia.AllResponses.DevotionalResponse;
import com.evmelia.velsol.evmelia.AllResponses.GetTogetherResponses;
import com.evmelia.velsol.evmelia.AllResponses.KittyPartyResponse;
import com.evmelia.velsol.evmelia.AllResponses.OtherEventResponse;
import com.evmelia.velsol.evmelia.HouseWarmingResponse.HousewarmingGalleryResponse;
import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingBestWishesResponse;
import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingDatailsResponse;
import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingGalleryResponse;
import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingHomeResponse;
import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingMrsResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.BdayGrandPrenResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.GalleryResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.HomeRetriveResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.ImageBirthResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.UserParentResponse;
import com.evmelia.velsol.evmelia.birthdayResponse.WishesResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.BrideDetailsResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.BrideParentResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.GroomDetailsRespopnse;
import com.evmelia.velsol.evmelia.marriageeventresponses.GroomParentResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.HomeDetailsResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.MarriageEventBestWishesResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.MrgGalleryResponse;
import com.evmelia.velsol.evmelia.marriageeventresponses.VideoLinksReponses;
import com.evmelia.velsol.evmelia.marriageeventresponses.WeddingEventResponse;
import com.evmelia.velsol.evmelia.responses.AniversaryOtherResponses;
import com.evmelia.velsol.evmelia.responses.AnniversaryBestWishesResponse;
import com.evmelia.velsol.evmelia.responses.AnniversaryCoupleResponse;
import com.evmelia.velsol.evmelia.responses.AnniversaryGalleryResponse;
import com.evmelia.velsol.evmelia.responses.AnniversaryHomeResponse;
import com.evmelia.velsol.evmelia.responses.BusinessEventResponse;
import com.evmelia.velsol.evmelia.responses.OrderResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIService {
    /**
     * Posts the six sign-up fields to registration.php. userSignup uses the same script and the
     * same keys, so the two produce identical request bodies.
     */
    @FormUrlEncoded
    @POST("registration.php")
    Call<MSG> registrationAdmin(
            @Field("fullName") String fullname,
            @Field("emailId") String emailId,
            @Field("gender") String gender,
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("referral_code") String referral_code
    );

    /**
     * Sends only the mobile number to the reset-link script. As with the other account calls, the
     * reply is parsed as MSG.
     */
    @FormUrlEncoded
    @POST("sendResetLink.php")
    Call<MSG> forgotPasswordAdmin(
            @Field("mobile") String mobile
             );

    /**
     * Mirrors registrationAdmin field for field. A change to the registration keys has to be made
     * in both methods to keep the requests in step.
     */
    @FormUrlEncoded
    @POST("registration.php")
    Call<MSG> userSignup(
            @Field("fullName") String fullname,
            @Field("emailId") String emailId,
            @Field("gender") String gender,
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("referral_code") String referral_code
    );

    /**
     * Three-argument performLogin overload. It posts mobile, password and device_token to
     * adminLoginNew.php, and Java selects it whenever three strings are passed.
     */
    @FormUrlEncoded
    @POST("adminLoginNew.php")
    Call<MSG> performLogin(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("device_token") String device_token
             );

    /**
     * Two-argument overload that goes to a different script, userLogin.php, with the keys u_mobile
     * and device_id and no password. Adding or dropping an argument at a call site therefore
     * switches the login endpoint without any compile error.
     */
    @FormUrlEncoded
    @POST("userLogin.php")
    Call<MSG> performLogin(
            @Field("u_mobile") String u_mobile,
            @Field("device_id") String device_id
    );

    @GET("orderIDgeneration.php")
    Call<OrderResponse> getOrderId();


    /**
     * Creates the marriage home entry. latlng is a single string, so the caller must format both
     * coordinates into it before the call.
     */
    @FormUrlEncoded
    @POST("mariageHome.php")
    Call<MSG> uploadMarriageEventDetails(
            @Field("mobile") String mobile,
            @Field("bride_surname") String bride_surname,
            @Field("groom_surname") String groom_surname,
            @Field("bride_fullName") String bride_fullName,
            @Field("groom_fullName") String groom_fullName,
             @Field("dateofmrg") String dateofmrg,
            @Field("timeofmrg") String timeofmrg,
            @Field("address") String address,
            @Field("latlng") String latlng
    );

    /**
     * Sends the same nine keys as uploadMarriageEventDetails, but to the Update script. Keeping
     * the keys identical lets one set of form values serve both create and edit.
     */
    @FormUrlEncoded
    @POST("mariageHomeUpdate.php")
    Call<MSG> UpdateMarriageEventDetails(
            @Field("mobile") String mobile,
            @Field("bride_surname") String bride_surname,
            @Field("groom_surname") String groom_surname,
            @Field("bride_fullName") String bride_fullName,
            @Field("groom_fullName") String groom_fullName,
            @Field("dateofmrg") String dateofmrg,
            @Field("timeofmrg") String timeofmrg,
            @Field("address") String address,
            @Field("latlng") String latlng
    );

    /**
     * message, names and relations are each one string. Any list of well-wishers has to be joined
     * by the caller into the format the script reads.
     */
    @FormUrlEncoded
    @POST("mariageEventBestWishes.php")
    Call<MSG> mariageEventbestwishesDetails(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
     );

    /**
     * Uploads one gallery_img string to the anniversary gallery script. The reply is parsed with
     * the housewarming gallery class from the HouseWarmingResponse package.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryGallery.php")
    Call<HousewarmingGalleryResponse> marriageAnnivGall(
            @Field("mobile") String mobile,
            @Field("gallery_img") String gallery_img
    );

    /**
     * Update counterpart of mariageEventbestwishesDetails, sending the same four keys.
     */
    @FormUrlEncoded
    @POST("mariageEventBestWishesUpdate.php")
    Call<MSG> UpdatmariageEventbestwishesDetails(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * The Java parameter is named mobile, but it is sent under the key admin_mobile, which is the
     * key this retrieve script receives.
     */
    @FormUrlEncoded
    @POST("mariageEventBestWishesRetrieve.php")
    Call<MarriageEventBestWishesResponse> mariageEventbestwisheretrieve(@Field("admin_mobile") String mobile);

    /**
     * The reply type BirthGalleryResponse is shared with galleryBirthday. The parameter named
     * gallery is sent as gallery_img.
     */
    @FormUrlEncoded
    @POST("mariageGallery.php")
    Call<BirthGalleryResponse> marriageGalleryUpload(
            @Field("mobile") String mobile,
            @Field("gallery_img") String gallery
    );

    /**
     * Reads the marriage gallery for the owner's number. The reply is parsed as
     * MrgGalleryResponse, a different class from the one the upload returns.
     */
    @FormUrlEncoded
    @POST("mariageGalleryRetrieve.php")
    Call<MrgGalleryResponse> marriageGalleryRetrive(
            @Field("admin_mobile") String mobile
            );

    /**
     * Adds an extra person through addExtraPerson.php. The retrieve calls send the same event_name
     * and fragment_name keys, which tie a stored person to an event and a screen.
     */
    @FormUrlEncoded
    @POST("addExtraPerson.php")
    Call<MSG> marriageannivesaryUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Same script, keys and reply type as marriageannivesaryUpload, so either method sends an
     * identical request.
     */
    @FormUrlEncoded
    @POST("addExtraPerson.php")
    Call<MSG> marriageannivesaryUpload2(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Update form of the extra-person call. addExtraPersonsUpdate and marriageannivesaryUpdate2
     * post to the same script with the same six keys.
     */
    @FormUrlEncoded
    @POST("addExtraPersonUpdate.php")
    Call<MSG> marriageannivesaryUpdate(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Identical on the wire to marriageannivesaryUpdate.
     */
    @FormUrlEncoded
    @POST("addExtraPersonUpdate.php")
    Call<MSG> marriageannivesaryUpdate2(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Reads extra persons by admin_mobile, event_name and fragment_name. readExtraPersons hits the
     * same script with the same keys but parses the reply as BdayGrandPrenResponse, so the
     * declared type, not the script, decides how the body is read.
     */
    @FormUrlEncoded
    @POST("addExtraPersonRetrieve.php")
    Call<AniversaryOtherResponses> marriageAnniveraryRetrive(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Duplicate of marriageAnniveraryRetrive in script, keys and response type.
     */
    @FormUrlEncoded
    @POST("addExtraPersonRetrieve.php")
    Call<AniversaryOtherResponses> marriageAnniveraryRetrive2(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Ten-argument homeFragments overload that sends no location_name key, only latlng for the
     * place. Birthday and naming screens share these scripts and pass event_name with each
     * request.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingHome.php ")
    Call<MSG> homeFragments(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("surname") String surname,
            @Field("bday_person_name") String bday_person_name,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("latlng") String latlng
    );

    /**
     * Eleven-argument overload that adds location_name between time and latlng. Every parameter is
     * a String, so the overload is picked purely by argument count, and an argument given out of
     * order is sent under the wrong key without any compile error.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingHome.php")
    Call<MSG> homeFragments(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("surname") String surname,
            @Field("bday_person_name") String bday_person_name,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );


    /**
     * Update counterpart taking the same eleven keys as the longer homeFragments overload, in the
     * same order.
     */
    @FormUrlEncoded
    @POST("bdayOrNamingHomeUpdate.php")
    Call<MSG> homeFragmentsUpdate(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("surname") String surname,
            @Field("bday_person_name") String bday_person_name,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );


    /**
     * The person's image travels as the text field bday_or_namimg_person_img. Because the
     * parameter is a String, an image must already be turned into a string before the call, and
     * the key must stay spelled exactly as the script expects.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingPersonImg.php")
    Call<MSG> imageUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_name") String person_name,
            @Field("dob") String dob,
            @Field("bday_or_namimg_person_img") String bday_or_namimg_person_img
    );

    /**
     * Same five keys as imageUpload, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingPersonImgUpdate.php")
    Call<MSG> imageUploadForUpdating(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_name") String person_name,
            @Field("dob") String dob,
            @Field("bday_or_namimg_person_img") String bday_or_namimg_person_img
    );

    /**
     * Same script and ten keys as the shorter homeFragments overload, so the two build identical
     * requests.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingHome.php ")
    Call<MSG> namingHome(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("surname") String surname,
            @Field("bday_person_name") String bday_person_name,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("latlng") String latlng
    );

    /**
     * Identical on the wire to imageUpload. Naming and birthday screens can use either method.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingPersonImg.php")
    Call<MSG> namingImageUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_name") String person_name,
            @Field("dob") String dob,
            @Field("bday_or_namimg_person_img") String bday_or_namimg_person_img
    );

    /**
     * Update script for the parents' record: a name and designation for each parent plus one
     * couple_img string.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingParentsImgUpdate.php")
    Call<ParentImageResponse> parentImageUpdateUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("father_name") String father_name,
            @Field("father_desg") String father_desg,
            @Field("mother_name") String mother_name,
            @Field("mother_desg") String mother_desg,
            @Field("couple_img") String couple_img
    );


    /**
     * Both admin_mobile and event_name are sent, so reading back the parents' record needs the
     * same event_name that was used when saving it.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingParentsImgRetrieve.php")
    Call<UserParentResponse> parentImageRetrive(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name
            );

    /**
     * Reads the person image record for the owner's number and event_name. The reply is parsed as
     * ImageBirthResponse.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingPersonImgRetrieve.php")
    Call<ImageBirthResponse> imageRetrive(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name
    );

    /**
     * Uploads one gallery_img string tagged with event_name. The reply type is shared with
     * marriageGalleryUpload.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingGallery.php")
    Call<BirthGalleryResponse> galleryBirthday(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("gallery_img") String gallery_img
    );

    /**
     * Sends best wishes with event_name. The reply is read as WishesUpload, not MSG as in the
     * other sections' wishes calls.
     */
    @FormUrlEncoded
    @POST("bdayOrNamingBestWishes.php")
    Call<WishesUpload> birthdayWishesUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * Update counterpart of birthdayWishesUpload, with the same five keys and reply type.
     */
    @FormUrlEncoded
    @POST("bdayOrNamingBestWishesUpdate.php")
    Call<WishesUpload> birthdayWishesUploadUpdate(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * Identical on the wire to birthdayWishesUpload.
     */
    @FormUrlEncoded
    @POST("bdayOrNamingBestWishes.php")
    Call<WishesUpload> namingBirthdayWishesUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * Create script for the parents' record. It takes the same seven keys in the same order as
     * parentImageUpdateUpload, so one set of values fits both calls.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingParentsImg.php")
    Call<ParentImageResponse> parentImageUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("father_name") String father_name,
            @Field("father_desg") String father_desg,
            @Field("mother_name") String mother_name,
            @Field("mother_desg") String mother_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Same script and keys as marriageAnniveraryRetrive, but the reply is parsed as
     * BdayGrandPrenResponse. The fragment_name value must match the one sent by addExtraPersons
     * for the rows to be returned.
     */
    @FormUrlEncoded
    @POST("addExtraPersonRetrieve.php")
    Call<BdayGrandPrenResponse> readExtraPersons(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name,
            @Field("fragment_name") String fragment_name
    );


    /**
     * Identical on the wire to parentImageUpload.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingParentsImg.php")
    Call<ParentImageResponse> namingParentImageUpload(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("father_name") String father_name,
            @Field("father_desg") String father_desg,
            @Field("mother_name") String mother_name,
            @Field("mother_desg") String mother_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Reads the birthday or naming home entry for the owner's number and event_name as
     * HomeRetriveResponse.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingHomeRetrieve.php")
    Call<HomeRetriveResponse> homeRetrive(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name
    );

    /**
     * Despite its name, this posts to the retrieve script and returns WishesResponse, so it reads
     * wishes rather than sending them.
     */
    @FormUrlEncoded
    @POST("bdayOrNamingBestWishesRetrieve.php")
    Call<WishesResponse> birthdayWishesUser(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name
    );

    /**
     * Reads the gallery stored by galleryBirthday for the same owner's number and event_name.
     */
    @FormUrlEncoded
    @POST("birthdayOrNamingGalleryRetrieve.php")
    Call<GalleryResponse> birthdayGalleryRetrive(
            @Field("admin_mobile") String admin_mobile,
            @Field("event_name") String event_name
    );

    /**
     * Adds one marriage sub-event with its own image string, place name, latlng, date and time.
     */
    @FormUrlEncoded
    @POST("marriageEvents.php")
    Call<MSG> uploadExtraMarriageEventDetails(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("event_image") String event_image,
            @Field("latlng") String latlng,
            @Field("location") String location,
            @Field("event_date") String event_date,
            @Field("event_time") String event_time
    );

    /**
     * Unlike the create call, this adds prev_event_name as the last field, so the script receives
     * both the current event_name and the earlier one.
     */
    @FormUrlEncoded
    @POST("marriageEventsUpdate.php")
    Call<MSG> UpdateExtraMarriageEventDetails(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("event_image") String event_image,
            @Field("latlng") String latlng,
            @Field("location") String location,
            @Field("event_date") String event_date,
            @Field("event_time") String event_time,
            @Field("prev_event_name") String prev_event_name
    );

    /**
     * Creates the groom's parents' entry: a name and designation for each parent plus one
     * groom_parent_img string.
     */
    @FormUrlEncoded
    @POST("mariageGroomParents.php")
    Call<MSG> uploadGroomParentPic(
            @Field("mobile") String mobile,
            @Field("groom_father_name") String groom_father_name,
            @Field("groom_father_designation") String groom_father_designation,
            @Field("groom_mother_name") String groom_mother_name,
            @Field("groom_mother_designation") String groom_mother_designation,
            @Field("groom_parent_img") String groom_parent_img
    );

    /**
     * Same six keys as uploadGroomParentPic, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("mariageGroomParentsUpdate.php")
    Call<MSG> updateGroomParentPic(
            @Field("mobile") String mobile,
            @Field("groom_father_name") String groom_father_name,
            @Field("groom_father_designation") String groom_father_designation,
            @Field("groom_mother_name") String groom_mother_name,
            @Field("groom_mother_designation") String groom_mother_designation,
            @Field("groom_parent_img") String groom_parent_img
    );

    /**
     * Reads the groom's parents' entry by admin_mobile as GroomParentResponse.
     */
    @FormUrlEncoded
    @POST("mariageGroomParentsRetrieve.php")
    Call<GroomParentResponse> getGroomParentsDetials(
            @Field("admin_mobile") String admin_mobile
            );

    /**
     * Bride-side twin of uploadGroomParentPic, using bride_ keys in the same positions.
     */
    @FormUrlEncoded
    @POST("mariageBrideParents.php")
    Call<MSG> uploadBrideParentPic(
            @Field("mobile") String mobile,
            @Field("bride_father_name") String bride_father_name,
            @Field("bride_father_designation") String bride_father_designation,
            @Field("bride_mother_name") String bride_mother_name,
            @Field("bride_mother_designation") String bride_mother_designation,
            @Field("bride_parent_img") String bride_parent_img
    );

    /**
     * Same six keys as uploadBrideParentPic, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("mariageBrideParentsUpdate.php")
    Call<MSG> updateBrideParentPic(
            @Field("mobile") String mobile,
            @Field("bride_father_name") String bride_father_name,
            @Field("bride_father_designation") String bride_father_designation,
            @Field("bride_mother_name") String bride_mother_name,
            @Field("bride_mother_designation") String bride_mother_designation,
            @Field("bride_parent_img") String bride_parent_img
    );

    /**
     * Reads the bride's parents' entry by admin_mobile as BrideParentResponse.
     */
    @FormUrlEncoded
    @POST("mariageBrideParentsRetrieve.php")
    Call<BrideParentResponse> getBrideParentsDetials(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Updates the groom's name, qualification, designation and image string. The keys match
     * uploadGroomPic.
     */
    @FormUrlEncoded
    @POST("mariageGroomUpdate.php")
    Call<MSG> updateGroomdatails(
            @Field("mobile") String mobile,
            @Field("groom_fullName") String groom_fullName,
            @Field("groom_qualification") String groom_qualification,
            @Field("groom_designation") String groom_designation,
            @Field("groom_img") String groom_img
    );

    /**
     * Updates the bride's details. The keys match uploadBrideDetails.
     */
    @FormUrlEncoded
    @POST("mariageBrideUpdate.php")
    Call<MSG> updateBrideDetails(
            @Field("mobile") String mobile,
            @Field("bride_fullName") String bride_fullName,
            @Field("bride_qualification") String bride_qualification,
            @Field("bride_designation") String bride_designation,
            @Field("bride_img") String bride_img
    );

    /**
     * Creates the groom entry. Editing it goes through updateGroomdatails with the same keys.
     */
    @FormUrlEncoded
    @POST("mariageGroom.php")
    Call<MSG> uploadGroomPic(
            @Field("mobile") String mobile,
            @Field("groom_fullName") String groom_fullName,
            @Field("groom_qualification") String groom_qualification,
            @Field("groom_designation") String groom_designation,
            @Field("groom_img") String groom_img
    );

    /**
     * Creates the bride entry. Editing it goes through updateBrideDetails with the same keys.
     */
    @FormUrlEncoded
    @POST("mariageBride.php")
    Call<MSG> uploadBrideDetails(
            @Field("mobile") String mobile,
            @Field("bride_fullName") String bride_fullName,
            @Field("bride_qualification") String bride_qualification,
            @Field("bride_designation") String bride_designation,
            @Field("bride_img") String bride_img
    );

    /**
     * Reads the entry saved by uploadMarriageEventDetails back for the owner's number.
     */
    @FormUrlEncoded
    @POST("mariageHomeRetrieve.php")
    Call<HomeDetailsResponse> getMarriageHomeDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the groom entry by admin_mobile as GroomDetailsRespopnse.
     */
    @FormUrlEncoded
    @POST("mariageGroomRetrieve.php")
    Call<GroomDetailsRespopnse> getGroomDetails(
            @Field("admin_mobile") String admin_mobile
      );

    /**
     * Reads the bride entry by admin_mobile as BrideDetailsResponse.
     */
    @FormUrlEncoded
    @POST("mariageBrideRetrieve.php")
    Call<BrideDetailsResponse> getBrideDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the marriage sub-events from marriageEventsRetrieve.php as WeddingEventResponse.
     */
    @FormUrlEncoded
    @POST("marriageEventsRetrieve.php")
    Call<WeddingEventResponse> WeddingEventDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Creates the housewarming home entry with husband_name and wife_name in place of the
     * person-centred keys used by the birthday calls.
     */
    @FormUrlEncoded
    @POST("houseWarmingHome.php")
    Call<MSG> HousewarminghomeFragments(
            @Field("mobile") String mobile,
            @Field("surname") String surname,
            @Field("husband_name") String husband_name,
            @Field("wife_name") String wife_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Same nine keys as HousewarminghomeFragments, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("houseWarmingHomeUpdate.php")
    Call<MSG> HousewarminghomeUpdateFragments(
            @Field("mobile") String mobile,
            @Field("surname") String surname,
            @Field("husband_name") String husband_name,
            @Field("wife_name") String wife_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );


    /**
     * Housewarming best wishes. As in the marriage section, each of message, names and relations
     * is one string.
     */
    @FormUrlEncoded
    @POST("houseWarmingBestWishes.php")
    Call<MSG> HousewarmingbestwishesDetails(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
             );

    /**
     * Reads housewarming wishes by admin_mobile.
     */
    @FormUrlEncoded
    @POST("houseWarmingBestWishesRetrieve.php")
    Call<HouseWarmingBestWishesResponse> HouseWarmingBestwishesRetrieve(
            @Field("admin_mobile") String admin_mobile
            );

    /**
     * Update counterpart of HousewarmingbestwishesDetails.
     */
    @FormUrlEncoded
    @POST("houseWarmingBestWishesUpdate.php")
    Call<MSG> UpdateHousewarmingbestwishesDetails(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
             );

    /**
     * Saves the housewarming couple: a name and designation for each person plus one couple_img
     * string.
     */
    @FormUrlEncoded
    @POST("houseWarmingCoupleImg.php")
    Call<MSG> HousewarmingbestcoupleimageDetails(
            @Field("mobile") String mobile,
            @Field("husband_name") String husband_name,
            @Field("husband_desg") String husband_desg,
            @Field("wife_name") String wife_name,
            @Field("wife_desg") String wife_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Same six keys as HousewarmingbestcoupleimageDetails, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("houseWarmingCoupleImgUpdate.php")
    Call<MSG> UpdateHousewarmingbestcoupleimageDetails(
            @Field("mobile") String mobile,
            @Field("husband_name") String husband_name,
            @Field("husband_desg") String husband_desg,
            @Field("wife_name") String wife_name,
            @Field("wife_desg") String wife_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Reads the couple entry saved by the two calls above as HouseWarmingMrsResponse.
     */
    @FormUrlEncoded
    @POST("houseWarmingCoupleImgRetrieve.php")
    Call<HouseWarmingMrsResponse> HouseWarmingMrsRetrieve(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Saves the house address, landmark and image string to houseDetails.php.
     */
    @FormUrlEncoded
    @POST("houseDetails.php")
    Call<MSG> HousewarmingImageDetails(
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("landmark") String landmark,
            @Field("housewarming_img") String housewarming_img
            );

    /**
     * Same four keys as HousewarmingImageDetails, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("houseDetailsUpdate.php")
    Call<MSG> HousewarmingImageUpdateDetails(
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("landmark") String landmark,
            @Field("housewarming_img") String housewarming_img
    );

    /**
     * Reads the house details by admin_mobile as HouseWarmingDatailsResponse.
     */
    @FormUrlEncoded
    @POST("houseDetailsRetrieve.php")
    Call<HouseWarmingDatailsResponse> HouseWarmingDetailsRetrieve(
            @Field("admin_mobile") String admin_mobile
            );

    /**
     * Reads the entry created by HousewarminghomeFragments.
     */
    @FormUrlEncoded
    @POST("houseWarmingHomeRetrieve.php")
    Call<HouseWarmingHomeResponse> HouseWarmingHomeRetrieve(
            @Field("admin_mobile") String admin_mobile
        );

    /**
     * The parameter galleryhous is sent as gallery_img. The reply class comes from the
     * HouseWarmingResponse package, not from the package of the retrieve call's class with the
     * near-identical name.
     */
    @FormUrlEncoded
    @POST("houseWarmingGallery.php")
    Call<HousewarmingGalleryResponse> HouseWarminggallery(
            @Field("mobile") String mobile,
            @Field("gallery_img") String galleryhous
    );

    /**
     * Returns HouseWarmingGalleryResponse from the HouseWarmingUserResponse package, which is a
     * different type from the upload's HousewarmingGalleryResponse.
     */
    @FormUrlEncoded
    @POST("houseWarmingGalleryRetrieve.php")
    Call<HouseWarmingGalleryResponse> galleryHousewarmDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Business events use from_time and to_time instead of a single time key, and the reply is
     * read as WishesUpload.
     */
    @FormUrlEncoded
    @POST("businessHome.php")
    Call<WishesUpload> saveBusinessHomeDetails(
            @Field("mobile") String mobile,
            @Field("company_or_person_name") String company_or_person_name,
            @Field("message") String message,
            @Field("purpose") String purpose,
            @Field("date") String date,
            @Field("from_time") String from_time,
            @Field("to_time") String to_time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Same nine keys and reply type as saveBusinessHomeDetails, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("businessHomeUpdate.php")
    Call<WishesUpload> updateBusinessHomeDetails(
            @Field("mobile") String mobile,
            @Field("company_or_person_name") String company_or_person_name,
            @Field("message") String message,
            @Field("purpose") String purpose,
            @Field("date") String date,
            @Field("from_time") String from_time,
            @Field("to_time") String to_time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Reads the business entry by admin_mobile as BusinessEventResponse.
     */
    @FormUrlEncoded
    @POST("businessHomeRetrieve.php")
    Call<BusinessEventResponse> getBusinessHomeDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * The whole contact list goes in one contacts string, so the caller must serialise it before
     * the call. The owner is keyed as a_mobile.
     */
    @FormUrlEncoded
    @POST("contacts.php")
    Call<MSG> addContacts(
            @Field("a_mobile") String a_mobile,
            @Field("contacts") String contacts
    );

    /**
     * Creates an "other" event. The key order is mobile, event_name, invitee_name, message, date,
     * time, location_name, latlng.
     */
    @FormUrlEncoded
    @POST("otherEvent.php")
    Call<MSG> OtherEventpostFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("invitee_name") String invitee_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Same eight keys and order as OtherEventpostFragment, posted to the get-together script.
     */
    @FormUrlEncoded
    @POST("getToGether.php")
    Call<MSG> getTogetherpostFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("invitee_name") String invitee_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * message comes before invitee_name here, the reverse of the other-event and kitty-party
     * creates. Keys are sent by name, so call sites must follow this method's order.
     */
    @FormUrlEncoded
    @POST("devotional.php")
    Call<MSG> DevotionalsaveFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("invitee_name") String invitee_name,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Reads the other-event entry by admin_mobile.
     */
    @FormUrlEncoded
    @POST("otherEventRetrieve.php")
    Call<OtherEventResponse> getOtherDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the get-together entry by admin_mobile.
     */
    @FormUrlEncoded
    @POST("getToGetherRetrieve.php")
    Call<GetTogetherResponses> gettogetherDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the kitty-party entry by admin_mobile.
     */
    @FormUrlEncoded
    @POST("kittyPartyRetrieve.php")
    Call<KittyPartyResponse> getkittyPartyDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the devotional entry by admin_mobile.
     */
    @FormUrlEncoded
    @POST("devotionalRetrieve.php")
    Call<DevotionalResponse> getdevotionalRetrieve(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Update counterpart of OtherEventpostFragment, with the same parameter order.
     */
    @FormUrlEncoded
    @POST("otherEventUpdate.php")
    Call<MSG> OtherEventUpdateFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("invitee_name") String invitee_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Kitty-party create, with the same parameter order as OtherEventpostFragment.
     */
    @FormUrlEncoded
    @POST("kittyParty.php")
    Call<MSG> kittypartypostFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("invitee_name") String invitee_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Places message before invitee_name, unlike getTogetherpostFragment. Create and update call
     * sites pass those two arguments in different positions.
     */
    @FormUrlEncoded
    @POST("getToGetherUpdate.php")
    Call<MSG> getTogetherUpdatetFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("invitee_name") String invitee_name,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Kitty-party update, with the same order as kittypartypostFragment.
     */
    @FormUrlEncoded
    @POST("kittyPartyUpdate.php")
    Call<MSG> kittypartyUpodateFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("invitee_name") String invitee_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Devotional update, keeping DevotionalsaveFragment's order with message before invitee_name.
     */
    @FormUrlEncoded
    @POST("devotionalUpdate.php")
    Call<MSG> DevotionalUpdateFragment(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("message") String message,
            @Field("invitee_name") String invitee_name,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Like addContacts, but it posts to contactsWithoutPayment.php and adds event_name.
     */
    @FormUrlEncoded
    @POST("contactsWithoutPayment.php")
    Call<MSG> addContactsWithoutPayment(
            @Field("a_mobile") String a_mobile,
            @Field("contacts") String contacts,
            @Field("event_name") String event_name
    );

    /**
     * Posts to the same contacts.php as addContacts but with an extra event_name field, so the
     * script receives three keys instead of two.
     */
    @FormUrlEncoded
    @POST("contacts.php")
    Call<MSG> birtyhdayContacts(
            @Field("a_mobile") String a_mobile,
            @Field("contacts") String contacts,
            @Field("event_name") String event_name
    );

    /**
     * Sends twenty-three String fields in one request: mobile, sixteen b_ and g_ prefixed keys,
     * then date, time, venue, landmark, city and latlng. With this many same-typed parameters, a
     * swap at a call site is the main risk, since the compiler cannot detect it.
     */
    @FormUrlEncoded
    @POST("addInfo.php")
    Call<MSG> addInfo(
            @Field("mobile") String mobile,
            @Field("b_surname") String b_surname,
            @Field("b_fullname") String b_fullname,
            @Field("b_qualification") String b_qualification,
            @Field("b_designation") String b_designation,
            @Field("g_surname") String g_surname,
            @Field("g_fullname") String g_fullname,
            @Field("g_qualification") String g_qualification,
            @Field("g_designation") String g_designation,
            @Field("b_fathername") String b_fathername,
            @Field("b_mothername") String b_mothername,
            @Field("b_fatherDesignation") String b_fatherDesignation,
            @Field("b_motherDesignation") String b_motherDesignation,
            @Field("g_fathername") String g_fathername,
            @Field("g_mothername") String g_mothername,
            @Field("g_fatherDesignation") String g_fatherDesignation,
            @Field("g_motherDesignation") String g_motherDesignation,
            @Field("date") String date,
            @Field("time") String time,
            @Field("venue") String venue,
            @Field("landmark") String landmark,
            @Field("city") String city,
            @Field("latlng") String latlng
    );

    /**
     * Saves one video_link string for a_mobile and event_name.
     */
    @FormUrlEncoded
    @POST("addVideoLink.php")
    Call<MSG> addVideoLink(
            @Field("a_mobile") String a_mobile,
            @Field("event_name") String event_name,
            @Field("video_link") String video_link
        );

    /**
     * Sends only a_mobile and no event_name, unlike addVideoLink. The reply is parsed as
     * VideoLinksReponses.
     */
    @FormUrlEncoded
    @POST("getLinks.php")
    Call<VideoLinksReponses> Videlink_details(
            @Field("a_mobile") String a_mobile
    );

    /**
     * Posts one venue string for the given number.
     */
    @FormUrlEncoded
    @POST("addEventLocation.php ")
    Call<MSG> addEventLocation(
            @Field("mobile") String mobile,
            @Field("venue") String venue
    );

    /**
     * All eighteen payment values are Strings, so numbers such as amount and no_of_contacts must
     * be converted to text by the caller. Retrofit leaves any null argument out of the form, so
     * optional ones like bank or wallet reach the script as missing keys rather than empty values.
     */
    @FormUrlEncoded
    @POST("insertMarriageOrderToPayment.php")
    Call<MSG> savePaymentID(
            @Field("order_id") String order_id,
            @Field("payment_id") String payment_id,
            @Field("vpa") String vpa,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("amount") String amount,
            @Field("event_name") String event_name,
            @Field("no_of_contacts") String no_of_contacts,
            @Field("card_id") String card_id,
            @Field("method") String method,
            @Field("bank") String bank,
            @Field("wallet") String wallet,
            @Field("status") String status,
            @Field("amount_refunded") String amount_refunded,
            @Field("refund_status") String refund_status,
            @Field("error_code") String error_code,
            @Field("error_description") String error_description,
            @Field("international") String international
    );

    /**
     * Anniversary home entry. no_of_years travels as a string, alongside the couple's names,
     * message, date, time, place name and latlng.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryHome.php")
    Call<MSG> addAnniversaryHome(
            @Field("mobile") String mobile,
            @Field("no_of_years") String no_of_years,
            @Field("husband_name") String husband_name,
            @Field("wife_name") String wife_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Same nine keys as addAnniversaryHome, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryHomeUpdate.php")
    Call<MSG> addAnniversaryHomeUpdate(
            @Field("mobile") String mobile,
            @Field("no_of_years") String no_of_years,
            @Field("husband_name") String husband_name,
            @Field("wife_name") String wife_name,
            @Field("message") String message,
            @Field("date") String date,
            @Field("time") String time,
            @Field("location_name") String location_name,
            @Field("latlng") String latlng
    );

    /**
     * Same script and keys as marriageannivesaryUpdate and marriageannivesaryUpdate2.
     */
    @FormUrlEncoded
    @POST("addExtraPersonUpdate.php")
    Call<MSG> addExtraPersonsUpdate(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
    );

    /**
     * Same script and keys as marriageannivesaryUpload. fragment_name decides which retrieve
     * filter will return the row.
     */
    @FormUrlEncoded
    @POST("addExtraPerson.php")
    Call<MSG> addExtraPersons(
            @Field("mobile") String mobile,
            @Field("event_name") String event_name,
            @Field("person_image") String person_image,
            @Field("person_name") String person_name,
            @Field("relation") String relation,
            @Field("fragment_name") String fragment_name
            );

    /**
     * Update counterpart of anniversaryWishesUpload, with the same four keys.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryBestwishesUpdate.php")
    Call<MSG> anniversaryWishesUploadUpdate(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * Anniversary best wishes, with the same single-string message, names and relations layout as
     * the other wishes calls.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryBestwishes.php")
    Call<MSG> anniversaryWishesUpload(
            @Field("mobile") String mobile,
            @Field("message") String message,
            @Field("names") String names,
            @Field("relations") String relations
    );

    /**
     * Same six keys as anniversaryCouple, sent to the Update script.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryCoupleDetailsUpdate.php")
    Call<MSG> anniversaryCoupleUpdate(
            @Field("mobile") String mobile,
            @Field("husband_name") String husband_name,
            @Field("husband_desg") String husband_desg,
            @Field("wife_name") String wife_name,
            @Field("wife_desg") String wife_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Saves the anniversary couple: a name and designation for each person plus one couple_img
     * string.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryCoupleDetails.php")
    Call<MSG> anniversaryCouple(
            @Field("mobile") String mobile,
            @Field("husband_name") String husband_name,
            @Field("husband_desg") String husband_desg,
            @Field("wife_name") String wife_name,
            @Field("wife_desg") String wife_desg,
            @Field("couple_img") String couple_img
    );

    /**
     * Reads the couple entry by admin_mobile as AnniversaryCoupleResponse.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryCoupleDetailsRetrieve.php")
    Call<AnniversaryCoupleResponse> getAnniversaryCoupleDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the entry saved by addAnniversaryHome.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryHomeRetrieve.php")
    Call<AnniversaryHomeResponse> getAnniversaryHomeDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Reads the wishes saved by anniversaryWishesUpload.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryBestwishesRetrieve.php")
    Call<AnniversaryBestWishesResponse> getAnniversaryWishesDetails(
            @Field("admin_mobile") String admin_mobile
    );

    /**
     * Despite its name, this is a retrieve: it reads the anniversary gallery whose images are
     * uploaded through marriageAnnivGall.
     */
    @FormUrlEncoded
    @POST("marriageAnniversaryGalleryRetrieve.php")
    Call<AnniversaryGalleryResponse> galleryAnniversary(
            @Field("admin_mobile") String admin_mobile
    );

}

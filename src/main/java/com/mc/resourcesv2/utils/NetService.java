/*
 * Declares HTTP endpoints that Retrofit turns into request objects, each returning an RxJava
 * Observable that performs the call when subscribed. Every method fills {path} placeholders in a
 * relative URL with caller strings. It then sends its data in one of three ways: a JSON
 * RequestBody under a fixed Content-Type header, form-encoded @Field or @FieldMap values, or
 * multipart parts. Responses come back either as typed beans, which need a Retrofit converter to
 * decode, or as a raw okhttp ResponseBody that the caller must read and close. Many methods share
 * a name and differ only in argument types, so Java overload resolution picks the request shape.
 */
package com.mc.resourcesv2.utils;

import com.mc.resourcesv2.auto.power.ResponseBean;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.offline.UploadDataBean;
import com.mc.resourcesv2.bean.ArchivesBean;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.BaseObjectBean;
import com.mc.resourcesv2.bean.DroneBean;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.bean.RouteBean;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetService {

    @POST("{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalPost(@Path("path") String path);

    @POST("{path}/{path2}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalPost(@Path("path") String path, @Path("path2") String path2);

    @POST("{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalPost(@Path("path") String path,@Body RequestBody requestBody);

    /**
     * Each map value is turned into text with toString() and form-encoded. A null key or value
     * makes Retrofit throw IllegalArgumentException when the request is built, and an empty map
     * gives an empty form body.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<UniversalBean> universalPost(@Path("path") String path, @FieldMap HashMap<String, Object> params);

    @POST("{path}/{path2}")
    @FormUrlEncoded
    Observable<UniversalBean> universalPost(@Path("path") String path, @Path("path2") String path2, @FieldMap HashMap<String, Object> params);

    /**
     * A separate name is needed because an overload taking HashMap<String, String> would erase to
     * the same signature as the HashMap<String, Object> one above.
     */
    @POST("{path}/{path2}")
    @FormUrlEncoded
    Observable<UniversalBean> universalStrPost(@Path("path") String path, @Path("path2") String path2, @FieldMap HashMap<String, String> params);

    @POST("{path}/{path2}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalPost(@Path("path") String path, @Path("path2") String path2, @Body RequestBody requestBody);

    /**
     * The map is appended as query parameters and the token goes in a "token" header; Retrofit
     * leaves the header out when the token is null.
     */
    @GET("{path}/{path2}")
    Observable<UniversalBean> universalTokenGet(@Path("path") String path, @Path("path2") String path2, @QueryMap HashMap<String, Object> params, @Header("token") String token);

    /**
     * The token variants mirror the shapes of the plain universalPost overloads and add only the
     * "token" header.
     */
    @POST("{path}/{path2}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalTokenPost(@Path("path") String path, @Path("path2") String path2,@Header("token") String token);

    @POST("{path}/{path2}")
    @FormUrlEncoded
    Observable<UniversalBean> universalTokenPost(@Path("path") String path, @Path("path2") String path2,@FieldMap HashMap<String, Object> params,@Header("token") String token);

    @POST("{path}/{path2}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> universalTokenPost(@Path("path") String path, @Path("path2") String path2,@Body RequestBody requestBody,@Header("token") String token);

    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> downloadImage(@Url String url);

    /**
     * Adds the resStat/ prefix and decodes into FiberCoreBean; buildingBodyPost sends the same
     * shape of request but returns the raw body.
     */
    @POST("resStat/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> buildingStats(@Path("path") String path, @FieldMap HashMap<String, Object> params);

    /**
     * Fills four path segments and returns the undecoded body.
     */
    @GET("{path}/{path2}/{path3}/{path4}")
    Observable<ResponseBody> universalGet(@Path("path") String path, @Path("path2") String path2, @Path("path3") String path3, @Path("path4") String path4, @QueryMap HashMap<String, Object> params);

    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> Universal_interface(@Path("path") String path, @Field("jsonRequest") String jsonRequest, @Field("UID") String uid);

    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> universalPost(@Path("path") String path, @Field("jsonRequest") String jsonRequest, @Field("UID") String uid);

    /**
     * Adds the spcApi/ prefix and sends only jsonRequest, with no UID.
     */
    @POST("spcApi/{path}")
    @FormUrlEncoded
    Observable<BaseBean> Universal_interface_for_building(@Path("path") String path, @Field("jsonRequest") String jsonRequest);

    /**
     * Same fields as Universal_interface, but the result is decoded into BaseObjectBean instead of
     * BaseBean.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseObjectBean> Universal_interface_for_user(@Path("path") String path, @Field("jsonRequest") String jsonRequest, @Field("UID") String uid);

    /**
     * Each MultipartBody.Part is added as the caller built it, carrying its own name and filename;
     * code travels in the query string, not in a part.
     */
    @POST("service/{path}")
    @Multipart
    Observable<ResponseBody> uploadImage(@Path("path") String path, @Query("code") String code, @Part List<MultipartBody.Part> parts);

    /**
     * Multipart upload across two path segments, returning the raw body.
     */
    @POST("{path}/{path2}")
    @Multipart
    Observable<ResponseBody> identifyImage(@Path("path") String path, @Path("path2") String path2, @Part List<MultipartBody.Part> parts);

    @POST("{path}/{path2}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> post(@Path("path") String path, @Path("path2") String path2, @Body RequestBody requestBody);

    @POST("{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> post(@Path("path") String path, @Body RequestBody requestBody);

    @POST("{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<DroneBean> dronePost(@Path("path") String path, @Body RequestBody requestBody);

    /**
     * The second argument, named path2, is sent as the UID field and the third as jsonRequest, the
     * reverse order of universalPost(path, jsonRequest, uid); swapping them sends each value under
     * the other name.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> TestRecordFragmentPost(@Path("path") String path, @Field("UID") String path2, @Field("jsonRequest") String jsonRequest);

    @POST("{path}")
    @FormUrlEncoded
    Observable<TYKPhotoBean> TYKPhotoPost(@Path("path") String path, @FieldMap HashMap<String, Object> params);


    /**
     * Sends only the jsonRequest field.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> universalPostNoUid(@Path("path") String path, @Field("jsonRequest") String jsonRequest);

    /**
     * Sends only the UID field.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> universalPostNoJson(@Path("path") String path, @Field("UID") String uid);

    /**
     * Four string arguments tell this overload apart from the three-argument one; it sends key,
     * domainCode and jsonRequest.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<BaseBean> universalPost(@Path("path") String path, @Field("key") String key, @Field("domainCode") String domainCode, @Field("jsonRequest") String jsonRequest);

    /**
     * Annotation order does not matter to Retrofit; this is a multipart POST whose result decodes
     * into TYKPhotoBean.
     */
    @Multipart
    @POST("{path}")
    Observable<TYKPhotoBean> TYKUploadImage(@Path("path") String path, @Part List<MultipartBody.Part> parts);

    /**
     * Sends data as a single string field. The List overload below instead repeats the data field
     * once per element, each map rendered with toString(), so two maps produce two data fields.
     */
    @POST("spcApi/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> fiberCorePost1(@Path("path") String path, @Field("reqDb") String reqDb, @Field("data") String termIds);

    /**
     * Each list element becomes its own data field; an empty list sends no data field.
     */
    @POST("spcApi/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> fiberCorePost(@Path("path") String path, @Field("reqDb") String reqDb, @Field("data") List<Map<String, String>> termIds);

    @POST("spcApi/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> fiberCorePost(@Path("path") String path, @FieldMap HashMap<String, Object> params);

    @POST("spcApi/{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<FiberCoreBean> fiberCorePost(@Path("path") String path,@Body RequestBody body);

    /**
     * The path fills the middle segment of unionEditApi/{path}/v1.
     */
    @POST("unionEditApi/{path}/v1")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<FiberCoreBean> unbindPost(@Path("path") String path,@Body RequestBody body);

    /**
     * Adds the optRes/ prefix and sends the termIds field.
     */
    @POST("optRes/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> pointRelationPost(@Path("path") String path, @Field("reqDb") String reqDb, @Field("termIds") String termIds);

    @POST("optRes/{path}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<FiberCoreBean> pointRelationPost(@Path("path") String path,@Body RequestBody body);

    /**
     * Field names that contain a dot are sent literally, for example
     * markRequest.markResType=value.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<RouteBean> routePost(@Path("path") String path, @Field("markRequest.markResType") String markRequest, @Field("markRequest.markContent") String markContent, @Field("UID") String uid);

    /**
     * Its parameter types match fiberCorePost1, yet the third argument, named termIds, goes out as
     * optSectId under optRes/, not as data under spcApi/.
     */
    @POST("optRes/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> fiberCorePost(@Path("path") String path, @Field("reqDb") String reqDb, @Field("optSectId") String termIds);

    @POST("optRes/{path}")
    @FormUrlEncoded
    Observable<FiberCoreBean> PointPost(@Path("path") String path, @FieldMap HashMap<String, Object> params);

    @POST("{path}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ArchivesBean> archivesPost(@Path("path") String path,@Body RequestBody requestBody);



    @POST("{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<ArchivesBean> cablePost(@Path("path") String path,@Body RequestBody requestBody);


    @POST("optRes/{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<ArchivesBean> archivesCablePost(@Path("path") String path,@Body RequestBody requestBody);

    /**
     * Same prefix and map as buildingStats, but the caller must read and close the raw body.
     */
    @POST("resStat/{path}")
    @FormUrlEncoded
    Observable<ResponseBody> buildingBodyPost(@Path("path") String path, @FieldMap HashMap<String, Object> params);

    //离线上传
    @POST("{path}")
    @FormUrlEncoded
    Observable<UploadDataBean> offlinePost(@Path("path") String path, @Field("jsonRequest") String jsonRequest, @Field("UID") String uid);

    @POST("resStat/{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> codeStatsPost(@Path("path") String path, @Body RequestBody requestBody);

    /**
     * Sends no body, only the JSON Content-Type header.
     */
    @POST("resStat/{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> codeStatsPost(@Path("path") String path);


    @POST("resOptLog/{path}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<UniversalBean> journalPost(@Path("path") String path, @Body RequestBody requestBody);

    /**
     * Same form fields as universalPost(path, jsonRequest, uid), decoded into ResponseBean.
     */
    @POST("{path}")
    @FormUrlEncoded
    Observable<ResponseBean> powerManagementPost(@Path("path") String path, @Field("jsonRequest") String jsonRequest, @Field("UID") String uid);

}

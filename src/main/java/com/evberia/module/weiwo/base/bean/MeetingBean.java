/*
 * Models one meeting as received from the server, built from a JSON object or from a Parcel read
 * in a fixed order. The two sources fill different subsets: the JSON path fills everything,
 * including the People objects and the invited list, while the Parcel path fills only the flat
 * strings and numbers. Getters return stored values as they are, except getReal_end_time, which
 * turns empty-looking values into an empty string. toString dumps every field for logging.
 */
package com.evberia.module.weiwo.base.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Meeting record. The JSON constructor keeps owner and creator as People objects and also copies
 * their details into the flat own* and creator* fields.
 */
public class MeetingBean implements Serializable {
    /**
     * Public constant with the same value as MessageBean.TYPE_RWX.
     */
    public static final int TYPE_RWX = 200;
    /**
     * Starts as the simple class name, but the Parcel constructor overwrites it with the first
     * string read; toString prints it.
     */
    private String TAG = MeetingBean.class.getSimpleName();

    /**
     * Owner and creator stay null after the no-arg and Parcel constructors; only the JSON
     * constructor or the setters fill them.
     */
    private People owner;
    private People creator;
    /**
     * Defaults to an empty string, so getReal_end_time returns empty even before anything is
     * loaded; the JSON constructor replaces it with optString's result.
     */
    private String real_end_time = "";
    private String create_time;
    private String subject;
    private String serviceURL;
    private String description;
    /**
     * Has the same empty default as real_end_time, but its getter returns it unchanged, including
     * a null passed to the setter.
     */
    private String real_start_time = "";
    /**
     * Read with optInt, so it is 0 when the key is missing or not numeric.
     */
    private int type;
    private String expect_end_time;
    private String conference_id;
    private String expect_start_time;
    private int is_live;
    /**
     * Filled by optBoolean from JSON, giving false when absent; the Parcel path parses a string
     * instead, so only a case-insensitive "true" gives true.
     */
    private boolean has_pin;
    private int max_members;
    private int status;
    /**
     * Invited members are kept only as People objects, while owner and creator are also flattened
     * into separate fields.
     */
    private List<People> invited_members;
    /**
     * Set only by the JSON constructor and the setter; the Parcel constructor does not read it.
     */
    private String invitedCode;

    /**
     * Flat copies of the owner's details. The JSON constructor writes the same values here and
     * into owner, but later setters change only one side.
     */
    private String ownPhone;
    private String ownaUser_id;
    private String ownUser_name;
    private String ownUser_account;
    private String ownEmail;
    private int ownStatus;

    /**
     * Flat copies of the creator's details, kept in step with creator only at construction time.
     */
    private String creatorPhone;
    private String creatorUser_id;
    private String creatorUser_name;
    private String creatorUser_account;
    private String creatorEmail;
    private int creatorStatus;


    /**
     * Public static but not final, so any code can reassign these marker strings at run time.
     */
    public static String ADD_PEOPLE_TAG = "add_people_tag";
    public static String SUB_PEOPLE_TAG = "sun_people_tag";


    /**
     * Leaves references null and numbers 0, except real_end_time and real_start_time, which start
     * as empty strings.
     */
    public MeetingBean() {
    }

    /**
     * Reads values in a fixed sequence, TAG first and has_pin last, so the parcel must have been
     * written with the same types in the same order, or every later field is misread. owner,
     * creator, invited_members and invitedCode are not read and stay null.
     */
    protected MeetingBean(Parcel in) {
        this.TAG = in.readString();
        this.real_end_time = in.readString();
        this.create_time = in.readString();
        this.subject = in.readString();
        this.serviceURL = in.readString();
        this.description = in.readString();
        this.real_start_time = in.readString();
        this.type = in.readInt();
        this.expect_end_time = in.readString();
        this.conference_id = in.readString();
        this.expect_start_time = in.readString();
        this.is_live = in.readInt();
        this.max_members = in.readInt();
        this.status = in.readInt();
        this.ownPhone = in.readString();
        this.ownaUser_id = in.readString();
        this.ownUser_name = in.readString();
        this.ownUser_account = in.readString();
        this.ownEmail = in.readString();
        this.ownStatus = in.readInt();
        this.creatorPhone = in.readString();
        this.creatorUser_id = in.readString();
        this.creatorUser_name = in.readString();
        this.creatorUser_account = in.readString();
        this.creatorEmail = in.readString();
        this.creatorStatus = in.readInt();
        // has_pin arrives as a string: "true" gives true, while "1" or a null string gives false.
        this.has_pin = Boolean.parseBoolean(in.readString());
    }

    /**
     * Precondition: json must hold "owner" and "creator" as objects. Otherwise optJSONObject
     * returns null and the chained optString call throws NullPointerException.
     */
    public MeetingBean(JSONObject json) {

        // Each owner value is looked up twice, once into the People object and once through the
        // matching setter, so both copies start equal; a missing key gives an empty string.
        People owner = new People();
        owner.phone = json.optJSONObject("owner").optString("phone");
        setOwnPhone(json.optJSONObject("owner").optString("phone"));
        owner.user_id = json.optJSONObject("owner").optString("user_id");
        setOwnaUser_id(json.optJSONObject("owner").optString("user_id"));
        owner.user_name = json.optJSONObject("owner").optString("user_name");
        setOwnUser_name(json.optJSONObject("owner").optString("user_name"));
        owner.user_account = json.optJSONObject("owner").optString("user_account");
        setOwnUser_account(json.optJSONObject("owner").optString("user_account"));
        owner.email = json.optJSONObject("owner").optString("email");
        setOwnEmail(json.optJSONObject("owner").optString("email"));
        // Status uses optInt, so a missing or non-numeric value becomes 0 in both places.
        owner.status = json.optJSONObject("owner").optInt("status");
        setOwnStatus(json.optJSONObject("owner").optInt("status"));
        this.owner = owner;


        // The creator gets the same double copy, written into the People object and into the
        // creator* fields.
        People creator = new People();
        creator.phone = json.optJSONObject("creator").optString("phone");
        setCreatorPhone(json.optJSONObject("creator").optString("phone"));
        creator.user_id = json.optJSONObject("creator").optString("user_id");
        this.setCreatorUser_id(json.optJSONObject("creator").optString("user_id"));
        creator.user_name = json.optJSONObject("creator").optString("user_name");
        this.setCreatorUser_name(json.optJSONObject("creator").optString("user_name"));
        creator.user_account = json.optJSONObject("creator").optString("user_account");
        this.setCreatorUser_account(json.optJSONObject("creator").optString("user_account"));
        creator.email = json.optJSONObject("creator").optString("email");
        this.setCreatorEmail(json.optJSONObject("creator").optString("email"));
        creator.status = json.optJSONObject("creator").optInt("status");
        this.setCreatorStatus(json.optJSONObject("creator").optInt("status"));
        this.creator = creator;


        // Top-level strings use optString, so absent keys become empty strings rather than null.
        this.real_end_time = json.optString("real_end_time");
        this.create_time = json.optString("create_time");
        this.subject = json.optString("subject");
        this.serviceURL = json.optString("serviceURL");
        this.description = json.optString("description");
        this.real_start_time = json.optString("real_start_time");
        this.type = json.optInt("type");
        this.expect_end_time = json.optString("expect_end_time");
        this.conference_id = json.optString("conference_id");
        this.expect_start_time = json.optString("expect_start_time");
        // is_live, max_members and status default to 0 when missing.
        this.is_live = json.optInt("is_live");
        this.invitedCode = json.optString("invitedCode");
        this.max_members = json.optInt("max_members");
        this.status = json.optInt("status");
        this.has_pin = json.optBoolean("has_pin");

        // Built fresh on every call, so the JSON path always leaves invited_members non-null, and
        // empty when the array is missing or has no items.
        List<People> invited_members = new ArrayList<>();

        JSONArray array = json.optJSONArray("invited_members");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Every array element must be an object, because optJSONObject returns null for
                // anything else and the next read would throw. Members keep their JSON order; for
                // example, three entries give a list of size 3.
                JSONObject object = array.optJSONObject(i);
                People people = new People();
                people.phone = object.optString("phone");
                people.user_id = object.optString("user_id");
                people.user_name = object.optString("user_name");
                people.user_account = object.optString("user_account");
                people.email = object.optString("email");
                people.status = object.optInt("status");
                invited_members.add(people);
            }

        }
        this.invited_members = invited_members;


    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    /**
     * Maps null, an empty string and the literal text "null" to an empty string, so callers can
     * test isEmpty alone. For example, "null" returns "", while any other non-empty text comes
     * back unchanged.
     */
    public String getReal_end_time() {
        if (real_end_time == null || "null".equals(real_end_time) || "".equals(real_end_time)) {
            return "";
        } else return real_end_time;
    }

    public void setReal_end_time(String real_end_time) {
        this.real_end_time = real_end_time;
    }

    public People getOwner() {
        return owner;
    }

    public void setOwner(People owner) {
        this.owner = owner;
    }

    public People getCreator() {
        return creator;
    }

    public void setCreator(People creator) {
        this.creator = creator;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Unlike getReal_end_time, returns the stored value with no normalising, so it is null after
     * setReal_start_time(null).
     */
    public String getReal_start_time() {
        return real_start_time;
    }

    public void setReal_start_time(String real_start_time) {
        this.real_start_time = real_start_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpect_end_time() {
        return expect_end_time;
    }

    public void setExpect_end_time(String expect_end_time) {
        this.expect_end_time = expect_end_time;
    }

    public String getConference_id() {
        return conference_id;
    }

    public void setConference_id(String conference_id) {
        this.conference_id = conference_id;
    }

    public String getExpect_start_time() {
        return expect_start_time;
    }

    public void setExpect_start_time(String expect_start_time) {
        this.expect_start_time = expect_start_time;
    }

    public int getIs_live() {
        return is_live;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public int getMax_members() {
        return max_members;
    }

    public void setMax_members(int max_members) {
        this.max_members = max_members;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<People> getInvited_members() {
        return invited_members;
    }

    /**
     * Stores the given reference without copying; null is accepted and is then returned by the
     * getter.
     */
    public void setInvited_members(List<People> invited_members) {
        this.invited_members = invited_members;
    }

    public String getOwnPhone() {
        return ownPhone;
    }

    public void setOwnPhone(String ownPhone) {
        this.ownPhone = ownPhone;
    }

    public String getOwnaUser_id() {
        return ownaUser_id;
    }

    public void setOwnaUser_id(String ownaUser_id) {
        this.ownaUser_id = ownaUser_id;
    }

    public String getOwnUser_name() {
        return ownUser_name;
    }

    public void setOwnUser_name(String ownUser_name) {
        this.ownUser_name = ownUser_name;
    }

    public String getOwnUser_account() {
        return ownUser_account;
    }

    public void setOwnUser_account(String ownUser_account) {
        this.ownUser_account = ownUser_account;
    }

    public String getOwnEmail() {
        return ownEmail;
    }

    public void setOwnEmail(String ownEmail) {
        this.ownEmail = ownEmail;
    }

    public int getOwnStatus() {
        return ownStatus;
    }

    public void setOwnStatus(int ownStatus) {
        this.ownStatus = ownStatus;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public void setCreatorPhone(String creatorPhone) {
        this.creatorPhone = creatorPhone;
    }

    public String getCreatorUser_id() {
        return creatorUser_id;
    }

    public void setCreatorUser_id(String creatorUser_id) {
        this.creatorUser_id = creatorUser_id;
    }

    public String getCreatorUser_name() {
        return creatorUser_name;
    }

    public void setCreatorUser_name(String creatorUser_name) {
        this.creatorUser_name = creatorUser_name;
    }

    public String getCreatorUser_account() {
        return creatorUser_account;
    }

    public void setCreatorUser_account(String creatorUser_account) {
        this.creatorUser_account = creatorUser_account;
    }

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public void setCreatorEmail(String creatorEmail) {
        this.creatorEmail = creatorEmail;
    }

    public int getCreatorStatus() {
        return creatorStatus;
    }

    public void setCreatorStatus(int creatorStatus) {
        this.creatorStatus = creatorStatus;
    }

    public boolean isHas_pin() {
        return has_pin;
    }

    public void setHas_pin(boolean has_pin) {
        this.has_pin = has_pin;
    }

    @Override
    public String toString() {
        // Concatenates every field; owner, creator and each invited member print through People's
        // own toString, or as null when unset.
        return "MeetingBean{" +
                "TAG='" + TAG + '\'' +
                ", owner=" + owner +
                ", creator=" + creator +
                ", real_end_time='" + real_end_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", subject='" + subject + '\'' +
                ", serviceURL='" + serviceURL + '\'' +
                ", description='" + description + '\'' +
                ", real_start_time='" + real_start_time + '\'' +
                ", type=" + type +
                ", expect_end_time='" + expect_end_time + '\'' +
                ", conference_id='" + conference_id + '\'' +
                ", expect_start_time='" + expect_start_time + '\'' +
                ", is_live=" + is_live +
                ", has_pin=" + has_pin +
                ", max_members=" + max_members +
                ", status=" + status +
                ", invited_members=" + invited_members +
                ", invitedCode='" + invitedCode + '\'' +
                ", ownPhone='" + ownPhone + '\'' +
                ", ownaUser_id='" + ownaUser_id + '\'' +
                ", ownUser_name='" + ownUser_name + '\'' +
                ", ownUser_account='" + ownUser_account + '\'' +
                ", ownEmail='" + ownEmail + '\'' +
                ", ownStatus=" + ownStatus +
                ", creatorPhone='" + creatorPhone + '\'' +
                ", creatorUser_id='" + creatorUser_id + '\'' +
                ", creatorUser_name='" + creatorUser_name + '\'' +
                ", creatorUser_account='" + creatorUser_account + '\'' +
                ", creatorEmail='" + creatorEmail + '\'' +
                ", creatorStatus=" + creatorStatus +
                '}';
    }
}

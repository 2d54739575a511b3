package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

/**
 * The backend replacement's video meetings, live rooms and voice assistant (the app's
 * "conference/..." and "oomp/app-store/store/voice_assistant" addresses, routed in
 * {@link BackendServer#routes()}). Its data is the seed's "meeting" and "voice" keys, held in the
 * server's store: conferences keep their owner, creator and invited members as user ids (of the
 * seed's "users"), their pin, room key, lock and all-mute state and the participants that are in
 * the room; what a call changes is kept there. Answers carry "code" and "ret" (0 = done), shaped
 * as the meeting beans read them. Statuses: 1 and 2 not started, 3 in progress, 4 ended, 5
 * cancelled; an invited member's status: 1 invited, 2 accepted, 3 refused. The video itself runs
 * on the Vidyo stand-in, which does not report to this server: joining is what puts a person in
 * the participant list. Guests join as user "1". Display names are "name(account)", as the app
 * reads them.
 */
final class Meetings {

    private static final String GUEST = "1";
    private final Supplier<JSONObject> store;
    private final SecureRandom random = new SecureRandom();

    Meetings(Supplier<JSONObject> store) {
        this.store = store;
    }

    /*----------------------------------- meetings -----------------------------------*/

    /** Instant (create_conference) or scheduled (subscribe_conference) meeting. */
    Object create(JSONObject p, boolean scheduled) {
        JSONObject owner = user(first(p.getString("owner_id"), p.getString("user_id")));
        if (user(p.getString("user_id")) == null || owner == null) {
            return answer(1001, "用户不存在");
        }
        String subject = p.getString("subject");
        if (subject == null || subject.trim().isEmpty()) {
            return answer(1002, "会议主题不能为空");
        }
        String now = now();
        String start = scheduled ? p.getString("start_time") : now;
        String end = p.getString("end_time");
        if (end == null || end.isEmpty()) {
            end = time(System.currentTimeMillis() + 30 * 60 * 1000L);
        }
        if (start == null || start.compareTo(end) >= 0) {
            return answer(1003, "会议结束时间须晚于开始时间");
        }
        JSONObject c = new JSONObject(true)
                .fluentPut("conference_id", "C" + (2000 + conferences().size()) + Integer.toString(random.nextInt(900) + 100))
                .fluentPut("subject", subject.trim()).fluentPut("description", "").fluentPut("type", scheduled ? 1 : 0)
                .fluentPut("status", scheduled ? 1 : 3).fluentPut("owner", owner.getString("id"))
                .fluentPut("creator", p.getString("user_id")).fluentPut("invited", new JSONArray())
                .fluentPut("expect_start_time", start).fluentPut("expect_end_time", end)
                .fluentPut("real_start_time", scheduled ? "" : now).fluentPut("real_end_time", "").fluentPut("create_time", now)
                .fluentPut("pin", p.getString("pin") == null ? "" : p.getString("pin"))
                .fluentPut("max_members", p.getIntValue("max_members"))
                .fluentPut("invitedCode", String.format("%06d", random.nextInt(1000000)))
                .fluentPut("room_key", Long.toHexString(random.nextLong())).fluentPut("is_live", p.getIntValue("is_live"))
                .fluentPut("live_room", "L" + Integer.toString(random.nextInt(900000) + 100000))
                .fluentPut("live_pin", p.getString("live_pin") == null ? "" : p.getString("live_pin"))
                .fluentPut("lock_status", "0").fluentPut("audio_server_all_status", "0").fluentPut("video_server_all_status", "0")
                .fluentPut("participants", new JSONArray());
        invite(c, owner.getString("id"));
        JSONArray members = p.getJSONArray("invited_members");
        for (int i = 0; members != null && i < members.size(); i++) {
            invite(c, members.getString(i));
        }
        conferences().add(c);
        if (scheduled) {
            return answer(0, "success").fluentPut("data", new JSONObject().fluentPut("conference_id", c.getString("conference_id")));
        }
        // the creator of an instant meeting is in it at once
        return answer(0, "success").fluentPut("data", join(c, p.getString("user_id")));
    }

    /** The meetings to come and in progress that the user owns, created or is invited to. */
    Object invited(JSONObject p) {
        JSONArray data = new JSONArray();
        for (JSONObject c : conferences()) {
            if (c.getIntValue("status") <= 3 && concerns(c, p.getString("user_id"))) {
                data.add(meeting(c));
            }
        }
        return answer(0, "success").fluentPut("data", data);
    }

    /** The user's ended meetings, latest first, a page (from 0) at a time. */
    Object joined(JSONObject p) {
        List<JSONObject> ended = new ArrayList<>();
        for (JSONObject c : conferences()) {
            if (c.getIntValue("status") == 4 && concerns(c, p.getString("user_id"))) {
                ended.add(meeting(c));
            }
        }
        ended.sort((a, b) -> b.getString("real_end_time").compareTo(a.getString("real_end_time")));
        int size = p.containsKey("pagesize") ? p.getIntValue("pagesize") : 10;
        int from = Math.min(ended.size(), Math.max(0, p.getIntValue("page")) * size);
        return answer(0, "success").fluentPut("data", new JSONArray(new ArrayList<>(ended.subList(from, Math.min(ended.size(), from + size)))));
    }

    Object joinConference(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null) {
            return answer(404, "会议不存在");
        }
        if (c.getIntValue("status") != 3) {
            return answer(3001, "当前会议状态无法进行此操作");
        }
        if ("1".equals(c.getString("lock_status")) && !p.getString("user_id").equals(c.getString("owner"))) {
            return answer(3002, "会议已被锁定");
        }
        return answer(0, "success").fluentPut("data", join(c, p.getString("user_id")));
    }

    /** Accept (1) or refuse (2) an invitation. */
    Object handleInvitation(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        JSONObject member = c == null ? null : member(c, p.getString("user_id"));
        if (member == null) {
            return answer(404, "未受邀参加该会议");
        }
        member.put("status", p.getIntValue("handle_status") == 2 ? 3 : 2);
        return answer(0, "success");
    }

    /** Ends (stop) a meeting in progress or calls off (cancel) one to come; only its owner may. */
    Object end(JSONObject p, boolean cancel) {
        JSONObject c = owned(p);
        if (c == null) {
            return answer(403, "只有会议管理员可以操作");
        }
        c.put("status", cancel ? 5 : 4);
        c.put("real_end_time", now());
        c.getJSONArray("participants").clear();
        return answer(0, "success");
    }

    /** A share link of a meeting in progress: its token opens the meeting (getConferenceByToken). */
    Object shareUrl(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null) {
            return answer(404, "会议不存在");
        }
        if (c.getIntValue("status") != 3) {
            return answer(3005, "会议还未开始");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        long ttl = p.getLongValue("expire_millis") > 0 ? p.getLongValue("expire_millis") : 180000;
        meeting().getJSONObject("share_tokens").put(token, new JSONObject().fluentPut("conference_id", c.getString("conference_id"))
                .fluentPut("expires", System.currentTimeMillis() + ttl));
        return answer(0, "success").fluentPut("url", BackendServer.BASE + "conference/share").fluentPut("token", token)
                .fluentPut("pin", c.getString("pin")).fluentPut("haspin", !c.getString("pin").isEmpty());
    }

    Object byToken(JSONObject p) {
        JSONObject share = meeting().getJSONObject("share_tokens").getJSONObject(String.valueOf(p.getString("token")));
        if (share == null || share.getLongValue("expires") < System.currentTimeMillis()) {
            return answer(3006, "分享链接已失效");
        }
        return info(conference(share.getString("conference_id")));
    }

    Object byCode(JSONObject p) {
        for (JSONObject c : conferences()) {
            if (c.getString("invitedCode").equals(p.getString("invitedCode")) && c.getIntValue("status") <= 3) {
                return info(c);
            }
        }
        return answer(3007, "邀请码无效");
    }

    Object joinByUrl(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null || c.getIntValue("status") != 3) {
            return answer(3001, "当前会议状态无法进行此操作");
        }
        join(c, p.getString("user_id"));
        return answer(0, "success");
    }

    /** The meeting notice that the meeting screens show. */
    Object notice() {
        JSONObject notice = meeting().getJSONObject("notice");
        return answer(0, "success").fluentPut("nitice", notice.getString("text"))
                .fluentPut("conferenceResource", new JSONObject().fluentPut("url", notice.getString("url")));
    }

    /*----------------------------------- in the meeting -----------------------------------*/

    /** Those in the room (isJoin 1), then the invited who are not (isJoin 0). */
    Object members(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null) {
            return answer(404, "会议不存在");
        }
        JSONArray data = new JSONArray();
        List<String> inside = new ArrayList<>();
        for (Object o : c.getJSONArray("participants")) {
            JSONObject one = (JSONObject) o;
            inside.add(one.getString("user_id"));
            data.add(new JSONObject(true).fluentPut("participant_id", one.getString("participant_id"))
                    .fluentPut("display_name", one.getString("display_name")).fluentPut("isJoin", "1")
                    .fluentPut("mobileType", one.getString("mobileType")).fluentPut("audio", one.getBooleanValue("audio"))
                    .fluentPut("video", one.getBooleanValue("video")));
        }
        for (Object o : c.getJSONArray("invited")) {
            JSONObject user = user(((JSONObject) o).getString("user_id"));
            if (user != null && !inside.contains(user.getString("id"))) {
                data.add(new JSONObject(true).fluentPut("participant_id", "").fluentPut("display_name", user.getString("name") + "(" + user.getString("account") + ")")
                        .fluentPut("isJoin", "0").fluentPut("mobileType", "").fluentPut("audio", false).fluentPut("video", false));
            }
        }
        return answer(0, "success").fluentPut("data", data);
    }

    Object addMembers(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        JSONArray ids = p.getJSONArray("invited_members");
        if (c == null || ids == null) {
            return answer(404, "会议不存在");
        }
        for (int i = 0; i < ids.size(); i++) {
            invite(c, ids.getString(i));
        }
        return answer(0, "success");
    }

    /** Mute or unmute (on = false / true) the given participants' microphones. */
    Object audio(JSONObject p, boolean on) {
        return each(p, "audio", on);
    }

    /** Turn the given participants' cameras on or off. */
    Object video(JSONObject p, boolean on) {
        return each(p, "video", on);
    }

    /** mute_state 1 mutes everybody, 0 lets everybody speak again. */
    Object muteAll(JSONObject p) {
        JSONObject c = owned(p);
        if (c == null) {
            return answer(403, "只有会议管理员可以操作");
        }
        for (Object o : c.getJSONArray("participants")) {
            if (!((JSONObject) o).getString("user_id").equals(c.getString("owner"))) {
                ((JSONObject) o).put("audio", !"1".equals(p.getString("mute_state")));
            }
        }
        c.put("audio_server_all_status", "1".equals(p.getString("mute_state")) ? "1" : "0");
        return answer(0, "success");
    }

    Object lock(JSONObject p, boolean locked) {
        JSONObject c = owned(p);
        if (c == null) {
            return answer(403, "只有会议管理员可以操作");
        }
        c.put("lock_status", locked ? "1" : "0");
        return answer(0, "success");
    }

    Object status(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null) {
            return answer(404, "会议不存在");
        }
        return answer(0, "success").fluentPut("lock_status", c.getString("lock_status"))
                .fluentPut("audio_server_all_status", c.getString("audio_server_all_status"))
                .fluentPut("video_server_all_status", c.getString("video_server_all_status"));
    }

    /** Keeps the states that are given (the others come as null). */
    Object editStatus(JSONObject p) {
        JSONObject c = owned(p);
        if (c == null) {
            return answer(403, "只有会议管理员可以操作");
        }
        for (String key : new String[]{"lock_status", "audio_server_all_status", "video_server_all_status"}) {
            if (p.getString(key) != null) {
                c.put(key, p.getString(key));
            }
        }
        return answer(0, "success");
    }

    /** Hands the meeting to another of its members (owner_account_id is that user's id). */
    Object changeOwner(JSONObject p) {
        JSONObject c = owned(p);
        JSONObject next = user(p.getString("owner_account_id"));
        if (c == null || next == null) {
            return answer(403, "只有会议管理员可以操作");
        }
        c.put("owner", next.getString("id"));
        invite(c, next.getString("id"));
        return answer(0, "success");
    }

    /** Takes the given participants out of the room. */
    Object leave(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        JSONArray ids = p.getJSONArray("participant_ids");
        if (c == null || ids == null) {
            return answer(404, "会议不存在");
        }
        c.getJSONArray("participants").removeIf(o -> ids.contains(((JSONObject) o).getString("participant_id")));
        return answer(0, "success");
    }

    Object cameras() {
        return answer(0, "success").fluentPut("data", meeting().getJSONArray("cameras"));
    }

    /** The user's meeting role (seed "roles", by user id): maxMembers caps the meetings they create. */
    Object userInfo(JSONObject p) {
        JSONObject user = user(p.getString("user_id"));
        if (user == null) {
            return answer(1001, "用户不存在");
        }
        return answer(0, "success").fluentPut("data", new JSONObject(true).fluentPut("user_id", user.getString("id"))
                .fluentPut("user_name", user.getString("name")).fluentPut("userRole", meeting().getJSONObject("roles").getJSONObject(user.getString("id"))));
    }

    /** Calls a surveillance camera (invite is its serial number) into the meeting. */
    Object inviteCamera(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        if (c == null || c.getIntValue("status") != 3) {
            return answer(3001, "当前会议状态无法进行此操作");
        }
        for (Object o : meeting().getJSONArray("cameras")) {
            JSONObject camera = (JSONObject) o;
            if (camera.getString("serialNumber").equals(p.getString("invite"))) {
                String name = camera.getString("name") + "(" + camera.getString("serialNumber") + ")";
                for (Object in : c.getJSONArray("participants")) {
                    if (name.equals(((JSONObject) in).getString("display_name"))) {
                        return answer(3008, "此监控已被邀请");
                    }
                }
                c.getJSONArray("participants").add(participant("", name, "camera"));
                return answer(0, "success");
            }
        }
        return answer(404, "摄像头不存在");
    }

    /*----------------------------------- live -----------------------------------*/

    /** The live rooms of the meetings to come and in progress that go out live. */
    Object liveRooms() {
        JSONArray data = new JSONArray();
        for (JSONObject c : conferences()) {
            if (c.getIntValue("is_live") == 1 && c.getIntValue("status") <= 3) {
                data.add(room(c));
            }
        }
        return answer(0, "success").fluentPut("data", data);
    }

    /** A room's details; its address only when it has no pin. */
    Object liveInfo(JSONObject p) {
        JSONObject c = room(p.getString("live_room"));
        if (c == null) {
            return answer(404, "直播间不存在");
        }
        boolean pin = !c.getString("live_pin").isEmpty();
        return answer(0, "success").fluentPut("data", room(c).fluentPut("has_live_pin", pin ? "1" : "0")
                .fluentPut("live_url", pin ? "" : liveUrl(c)));
    }

    Object livePin(JSONObject p) {
        JSONObject c = room(p.getString("live_room"));
        if (c == null) {
            return answer(404, "直播间不存在");
        }
        boolean right = c.getString("live_pin").equals(p.getString("pin"));
        return answer(0, "success").fluentPut("data", new JSONObject(true).fluentPut("is_success", right ? "1" : "0")
                .fluentPut("live_url", right ? liveUrl(c) : ""));
    }

    /** The live page: the meeting's subject and whether it is on now. */
    Object livePage(JSONObject p) {
        JSONObject c = room(p.getString("@path").substring("/liveplay/".length()));
        return c == null ? null : "<html><body><h3>" + c.getString("subject") + "</h3><p>"
                + (c.getIntValue("status") == 3 ? "直播中" : "直播未开始") + "</p></body></html>";
    }

    /** The recordings, a page (from 0) at a time; the pin stays here. */
    Object replays(JSONObject p) {
        JSONArray all = meeting().getJSONArray("replays");
        int size = p.containsKey("pagesize") ? p.getIntValue("pagesize") : 20;
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, p.getIntValue("page")) * size; i < all.size() && page.size() < size; i++) {
            JSONObject replay = all.getJSONObject(i).clone();
            replay.put("has_pin", !replay.getString("pin").isEmpty());
            replay.remove("pin");
            page.add(replay);
        }
        return answer(0, "success").fluentPut("videotapeList", page);
    }

    Object replayPin(JSONObject p) {
        for (Object o : meeting().getJSONArray("replays")) {
            JSONObject replay = (JSONObject) o;
            if (replay.getString("id").equals(p.getString("objectId"))) {
                return replay.getString("pin").equals(p.getString("pin"))
                        ? answer(0, "success").fluentPut("url", replay.getString("url")) : answer(3009, "密码错误");
            }
        }
        return answer(404, "回放不存在");
    }

    /*----------------------------------- voice -----------------------------------*/

    /**
     * The voice assistant: msg is the app's request (JSON text with "content"). Names of the
     * app's own functions come first (action 1, content their code), then app names (action 3),
     * then people's names (action 2, employee_list); anything else is not recognised.
     */
    Object voice(JSONObject p) {
        JSONObject request = JSON.parseObject(p.getString("msg"));
        String text = request == null || request.getString("content") == null ? "" : request.getString("content");
        JSONObject answer = new JSONObject(true).fluentPut("ret", 0).fluentPut("pinyin", "");
        for (Object o : store.get().getJSONObject("voice").getJSONArray("functions")) {
            for (Object word : ((JSONObject) o).getJSONArray("words")) {
                if (text.contains((String) word)) {
                    return answer.fluentPut("isRecognition", "1").fluentPut("action", "1").fluentPut("content", ((JSONObject) o).getString("code"));
                }
            }
        }
        for (Object o : store.get().getJSONArray("apps")) {
            JSONObject app = (JSONObject) o;
            if (text.contains(app.getString("app_name"))) {
                return answer.fluentPut("isRecognition", "1").fluentPut("action", "3").fluentPut("content", app.getString("app_name"))
                        .fluentPut("appbean", app);
            }
        }
        JSONArray found = new JSONArray();
        for (Object o : store.get().getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (text.contains(user.getString("name"))) {
                found.add(new JSONObject(true).fluentPut("id", user.getString("id")).fluentPut("account", user.getString("account"))
                        .fluentPut("name", user.getString("name")).fluentPut("cellphone", user.getString("phone"))
                        .fluentPut("dept", user.getString("full_org_name")).fluentPut("company", user.getString("area_name")));
            }
        }
        if (!found.isEmpty()) {
            return answer.fluentPut("isRecognition", "1").fluentPut("action", "2").fluentPut("content", text).fluentPut("employee_list", found);
        }
        return answer.fluentPut("isRecognition", "0").fluentPut("action", "").fluentPut("content", text);
    }

    /*----------------------------------- helpers -----------------------------------*/

    private JSONObject meeting() {
        JSONObject meeting = store.get().getJSONObject("meeting");
        if (!meeting.containsKey("share_tokens")) {
            meeting.put("share_tokens", new JSONObject());
        }
        return meeting;
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> conferences() {
        return (List<JSONObject>) (List<?>) meeting().getJSONArray("conferences");
    }

    private JSONObject conference(String id) {
        for (JSONObject c : conferences()) {
            if (c.getString("conference_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The conference when the caller (user_id) is its owner, else null. */
    private JSONObject owned(JSONObject p) {
        JSONObject c = conference(p.getString("conference_id"));
        return c != null && c.getString("owner").equals(p.getString("user_id")) ? c : null;
    }

    private JSONObject room(String liveRoom) {
        for (JSONObject c : conferences()) {
            if (c.getString("live_room").equals(liveRoom) && c.getIntValue("is_live") == 1) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject room(JSONObject c) {
        return new JSONObject(true).fluentPut("live_room", c.getString("live_room")).fluentPut("conference_id", c.getString("conference_id"))
                .fluentPut("conference_subject", c.getString("subject")).fluentPut("conference_description", c.getString("description"))
                .fluentPut("conference_start_time", c.getString("expect_start_time")).fluentPut("conference_end_time", c.getString("expect_end_time"))
                .fluentPut("is_living", c.getIntValue("status") == 3 ? "1" : "0");
    }

    private static String liveUrl(JSONObject c) {
        return BackendServer.BASE + "liveplay/" + c.getString("live_room");
    }

    private JSONObject user(String id) {
        for (Object o : store.get().getJSONArray("users")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject member(JSONObject c, String userId) {
        for (Object o : c.getJSONArray("invited")) {
            if (((JSONObject) o).getString("user_id").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private void invite(JSONObject c, String userId) {
        if (user(userId) != null && member(c, userId) == null) {
            c.getJSONArray("invited").add(new JSONObject(true).fluentPut("user_id", userId).fluentPut("status", 1));
        }
    }

    private boolean concerns(JSONObject c, String userId) {
        return c.getString("owner").equals(userId) || c.getString("creator").equals(userId) || member(c, userId) != null;
    }

    /** Puts the user (or a guest) in the room and gives what the app connects with. */
    private JSONObject join(JSONObject c, String userId) {
        JSONObject user = user(userId);
        if (user != null) {
            c.getJSONArray("participants").removeIf(o -> userId.equals(((JSONObject) o).getString("user_id")));
            c.getJSONArray("participants").add(participant(userId, user.getString("name") + "(" + user.getString("account") + ")", "android")
                    .fluentPut("audio", userId.equals(c.getString("owner")) || !"1".equals(c.getString("audio_server_all_status"))));
            if (member(c, userId) != null) {
                member(c, userId).put("status", 2);
            }
        } else if (GUEST.equals(userId)) {
            c.getJSONArray("participants").add(participant(GUEST, "游客(guest)", "android"));
        }
        return new JSONObject(true).fluentPut("conference_key", c.getString("room_key"))
                .fluentPut("expect_end_time", c.getString("expect_end_time")).fluentPut("conference_id", c.getString("conference_id"))
                .fluentPut("conference_server", meeting().getString("server")).fluentPut("invitedCode", c.getString("invitedCode"));
    }

    private JSONObject participant(String userId, String name, String mobileType) {
        return new JSONObject(true).fluentPut("participant_id", "P" + Long.toHexString(random.nextLong()))
                .fluentPut("user_id", userId).fluentPut("display_name", name).fluentPut("mobileType", mobileType)
                .fluentPut("audio", true).fluentPut("video", true);
    }

    private Object each(JSONObject p, String key, boolean on) {
        JSONObject c = conference(p.getString("conference_id"));
        JSONArray ids = p.getJSONArray("participant_ids");
        if (c == null || ids == null) {
            return answer(404, "会议不存在");
        }
        for (Object o : c.getJSONArray("participants")) {
            if (ids.contains(((JSONObject) o).getString("participant_id"))) {
                ((JSONObject) o).put(key, on);
            }
        }
        return answer(0, "success");
    }

    private JSONObject people(String userId, int status) {
        JSONObject user = user(userId);
        return user == null ? new JSONObject() : new JSONObject(true).fluentPut("user_id", user.getString("id"))
                .fluentPut("user_name", user.getString("name")).fluentPut("user_account", user.getString("account"))
                .fluentPut("phone", user.getString("phone")).fluentPut("email", "").fluentPut("status", status);
    }

    /** A conference as the meeting lists give it (MeetingBean's JSON). */
    private JSONObject meeting(JSONObject c) {
        JSONArray invited = new JSONArray();
        for (Object o : c.getJSONArray("invited")) {
            invited.add(people(((JSONObject) o).getString("user_id"), ((JSONObject) o).getIntValue("status")));
        }
        JSONObject m = new JSONObject(true);
        for (String key : new String[]{"conference_id", "subject", "description", "type", "status", "expect_start_time",
                "expect_end_time", "real_start_time", "real_end_time", "create_time", "max_members", "invitedCode", "is_live"}) {
            m.put(key, c.get(key));
        }
        return m.fluentPut("has_pin", !c.getString("pin").isEmpty()).fluentPut("serviceURL", meeting().getString("server"))
                .fluentPut("owner", people(c.getString("owner"), 2)).fluentPut("creator", people(c.getString("creator"), 2))
                .fluentPut("invited_members", invited);
    }

    /** A conference as a share link or an invitation code opens it (ConferenceInfoBean). */
    private JSONObject info(JSONObject c) {
        JSONArray invited = new JSONArray();
        for (Object o : c.getJSONArray("invited")) {
            JSONObject user = user(((JSONObject) o).getString("user_id"));
            invited.add(new JSONObject(true).fluentPut("id", user.getString("id")).fluentPut("userName", user.getString("name"))
                    .fluentPut("userAccount", user.getString("account")).fluentPut("email", ""));
        }
        JSONObject owner = user(c.getString("owner"));
        JSONObject creator = user(c.getString("creator"));
        return answer(0, "success").fluentPut("conference", new JSONObject(true).fluentPut("id", c.getString("conference_id"))
                .fluentPut("subject", c.getString("subject")).fluentPut("expectStartTime", c.getString("expect_start_time"))
                .fluentPut("expectEndTime", c.getString("expect_end_time")).fluentPut("maxMembers", c.getIntValue("max_members"))
                .fluentPut("status", c.getIntValue("status")).fluentPut("pin", c.getString("pin")).fluentPut("roomKey", c.getString("room_key"))
                .fluentPut("serviceURL", meeting().getString("server"))
                .fluentPut("owner", new JSONObject(true).fluentPut("id", owner.getString("id")).fluentPut("userName", owner.getString("name"))
                        .fluentPut("userAccount", owner.getString("account")))
                .fluentPut("creator", new JSONObject(true).fluentPut("id", creator.getString("id")).fluentPut("userName", creator.getString("name"))
                        .fluentPut("userAccount", creator.getString("account")))
                .fluentPut("invitedMembers", invited));
    }

    private static JSONObject answer(int code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("ret", code).fluentPut("msg", msg);
    }

    private static String first(String a, String b) {
        return a == null || a.isEmpty() ? b : a;
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}

// Stands in for the account server's sign-in API: one-time codes, sign-up and consent.
package signin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class SignInService {
    public enum Result { EXISTING_USER, NEW_USER, CREATED, USER_EXISTS, WRONG_CODE }

    private static final SignInService INSTANCE = new SignInService();
    private static final String DEFAULT_SETTINGS = "{\"generalSettings\":{\"clockSetting\":\"12HOURS\",\"decimalSeparator\":\"DECIMAL_POINT\","
            + "\"distanceUnit\":\"KILOMETER\",\"fuelConsumption\":\"KM_LTR\",\"langauge\":\"en\",\"temperature\":\"CELCIUS\","
            + "\"notificationSettingsList\":[" + notificationType("VEHICLE_ALERTS") + "," + notificationType("CONTEXT_ALERTS") + ","
            + notificationType("WEATHER_ALERTS") + "," + notificationType("INCOMING_CALL") + "," + notificationType("MESSAGES")
            + "]},\"navigationSettings\":{\"background\":\"AUTO\"}}";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, String> callingCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<JsonObject, String> consents = new IdentityHashMap<>();
    private final Map<String, byte[]> documents = new HashMap<>();
    private JsonObject signedIn;

    /** A notification type that the app's settings screen (NotificationActivity) knows, shown and on for a new rider. */
    private static String notificationType(String textId) {
        return "{\"textId\":\"" + textId + "\",\"isVisible\":true,\"isSelected\":true}";
    }

    public static SignInService getInstance() {
        return INSTANCE;
    }

    /** Sends a new code to a mobile number or e-mail address; false when the address is empty. */
    public synchronized boolean requestCode(String id) {
        if (id == null || id.isEmpty()) return false;
        codes.put(id, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return true;
    }

    /** Sends a new code to a mobile number of a calling code; the account is that of code and number. */
    public synchronized boolean requestCode(String callingCode, String mobile) {
        if (!requestCode(mobile)) return false;
        callingCodes.put(mobile, callingCode);
        return true;
    }

    /** The account key of a mobile number with its calling code ("91 9000000001"), or of an e-mail address. */
    private static String account(String callingCode, String id) {
        return callingCode == null || callingCode.isEmpty() ? id : callingCode + " " + id;
    }

    /** The last code sent to id, as the SMS or e-mail carries it. */
    public synchronized String sentCode(String id) {
        return codes.get(id);
    }

    /** Checks Base64 "id:code" credentials; a known user is signed in, a new one may sign up. */
    public synchronized Result verify(String credentials) {
        String[] parts = new String(Base64.getDecoder().decode(credentials), StandardCharsets.UTF_8).split(":", 2);
        String code = codes.get(parts[0]);
        if (code == null || parts.length < 2 || !code.equals(parts[1])) return Result.WRONG_CODE;
        codes.remove(parts[0]);
        String id = account(callingCodes.get(parts[0]), parts[0]);
        signedIn = users.get(id);
        if (signedIn != null) return Result.EXISTING_USER;
        verified.put(id, code);
        return Result.NEW_USER;
    }

    /** Creates the user from the sign-up JSON, whose otp must be the code verified for its mobile or email. */
    public synchronized Result signup(String json) {
        JsonObject user = JsonParser.parseString(json).getAsJsonObject();
        String mobile = account(text(user, "callingCode"), text(user, "mobile")), email = text(user, "email"), otp = text(user, "otp");
        String id = otp.equals(verified.get(mobile)) ? mobile : otp.equals(verified.get(email)) ? email : null;
        if (id == null || otp.isEmpty()) return Result.WRONG_CODE;
        if (users.containsKey(mobile) || users.containsKey(email)) return Result.USER_EXISTS;
        verified.remove(id);
        user.remove("otp");
        user.addProperty("userId", UUID.randomUUID().toString());
        user.add("appSettings", JsonParser.parseString(DEFAULT_SETTINGS));
        users.put(mobile, user);
        users.put(email, user);
        signedIn = user;
        return Result.CREATED;
    }

    /** Stores the signed-in rider's notification choices (the types switched on and off in NotificationActivity). */
    public synchronized void saveNotifications(List<String> on, List<String> off) {
        if (signedIn == null) return;
        for (JsonElement type : signedIn.getAsJsonObject("appSettings").getAsJsonObject("generalSettings")
                .getAsJsonArray("notificationSettingsList")) {
            String textId = text(type.getAsJsonObject(), "textId");
            if (on.contains(textId) || off.contains(textId)) type.getAsJsonObject().addProperty("isSelected", on.contains(textId));
        }
    }

    /** Stores the consent JSON for the signed-in user; false when nobody is signed in. */
    public synchronized boolean saveConsent(String json) {
        if (signedIn == null) return false;
        consents.put(signedIn, json);
        return true;
    }

    /** The signed-in user as the sign-in and profile answers carry it ({"data":{"user":...}}), or null. */
    public synchronized String signedInUser() {
        if (signedIn == null) return null;
        JsonObject data = new JsonObject();
        data.add("user", signedIn);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    /** Logs the signed-in user out; the profile and settings answers then carry nobody. */
    public synchronized void signOut() {
        signedIn = null;
    }

    /** Stores the profile fields sent for the signed-in user; false when nobody is signed in. */
    public synchronized boolean updateProfile(String json) {
        if (signedIn == null) return false;
        for (Map.Entry<String, JsonElement> field : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (!field.getKey().equals("userId")) signedIn.add(field.getKey(), field.getValue());
        }
        // The account is filed again under its number and e-mail as they now read: the rider signs in with those.
        users.values().removeIf(user -> user == signedIn);
        users.put(account(text(signedIn, "callingCode"), text(signedIn, "mobile")), signedIn);
        users.put(text(signedIn, "email"), signedIn);
        return true;
    }

    /** Takes the Base64 photo as the user's profile picture and answers its address; null for another user. */
    public synchronized String uploadPicture(String userId, String encodedImage) {
        if (signedIn == null || encodedImage == null || !userId.equals(text(signedIn, "userId"))) return null;
        signedIn.addProperty("profilePicture", "profile/" + userId + ".jpg");
        JsonObject data = new JsonObject();
        data.add("profilePicture", signedIn.get("profilePicture"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    /** Stores the ownership document of a motorcycle for the signed-in user; false when nobody is signed in. */
    public synchronized boolean uploadDocument(String chassisNo, byte[] content) {
        if (signedIn == null || chassisNo == null) return false;
        documents.put(chassisNo, content);
        return true;
    }

    /** Sets the signed-in user's password; the old one must match the one set before, if any. */
    public synchronized boolean changePassword(String oldPassword, String newPassword) {
        if (signedIn == null || (signedIn.has("password") && !text(signedIn, "password").equals(oldPassword))) return false;
        signedIn.addProperty("password", newPassword);
        return true;
    }

    public synchronized byte[] document(String chassisNo) {
        return documents.get(chassisNo);
    }

    public synchronized JsonObject user(String id) {
        return users.get(id);
    }

    public synchronized String consent(String id) {
        return consents.get(users.get(id));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}

/*
 * Implements the API client by turning each public call into a request object, building a key for
 * it, and sharing one future among callers whose keys match while a request is in flight. The
 * private dispatcher looks the key up in a map guarded by this object's lock. When nothing is
 * pending it stores a new future and hands a runnable to a thread pool. That runnable first asks
 * the manager, if one is set, for a value that completes the future directly. Otherwise it passes
 * the request and future to the transport field. On every path it then removes the key, so later
 * identical calls start afresh.
 */
package jp.elvivan.android.sdk.a.a;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jp.elvivan.android.sdk.a.a.a.o;
import jp.elvivan.android.sdk.api.ApiClient;
import jp.elvivan.android.sdk.api.ApiRequestFuture;
import jp.elvivan.android.sdk.api.ApiRequestFutureListener;
import jp.elvivan.android.sdk.api.ApiType;
import jp.elvivan.android.sdk.api.FutureStatus;
import jp.elvivan.android.sdk.model.AccessToken;
import jp.elvivan.android.sdk.model.GroupMembers;
import jp.elvivan.android.sdk.model.Groups;
import jp.elvivan.android.sdk.model.Otp;
import jp.elvivan.android.sdk.model.PostEventResult;
import jp.elvivan.android.sdk.model.Profile;
import jp.elvivan.android.sdk.model.Users;

public final class a_2 implements ApiClient {
    /**
     * Pending futures by request key. An entry lives from dispatch until its worker finishes, so
     * only in-flight requests are shared.
     */
    private final Map<String, d<?>> c = new HashMap<>();
    /**
     * Creates threads as needed and reuses idle ones, so requests run in parallel with no fixed
     * limit.
     */
    private final Executor d = Executors.newCachedThreadPool();
    final jp.elvivan.android.sdk.a.a.b a_4 = new o();
    /**
     * While null, no extra listener is attached and every request goes to the transport.
     */
    private e b = null;
    /**
     * Attached to new futures only when the manager's a() returns true; on success it reads the
     * response object.
     */
    private static final class c<RO> implements ApiRequestFutureListener<RO> {
        private final jp.elvivan.android.sdk.a.a.c a;
        private final e b;

        c(jp.elvivan.android.sdk.a.a.c request, e manager) {
            this.a = request;
            this.b = manager;
        }

        @Override
        public final void requestComplete(ApiRequestFuture<RO> future) {
            if (future.getStatus() == FutureStatus.SUCCESS) {
                future.getResponseObject();
            }
        }
    }
    public static final class a_3 {
        private static final AtomicInteger a_4 = new AtomicInteger(0);
        /**
         * The key starts with the API type's ordinal. Paged types add the values of c() and d();
         * for example, ordinal 3 with 1 and 20 gives "3_1_20". Types with no suffix share a future
         * with any concurrent call of the same type.
         */
        public static final String a(jp.elvivan.android.sdk.a.a.c request) {
            if (request == null) {
                return null;
            }
            ApiType apiType = request.a;
            StringBuilder sb = new StringBuilder();
            sb.append(apiType.ordinal());
            switch (apiType) {
            case GET_ACCESS_TOKEN:
            case GET_MY_PROFILE:
            case GET_OTP:
            case REFRESH_ACCESS_TOKEN:
            case LOGOUT:
                break;
            case UPLOAD_PROFILE_IMAGE:
                sb.append("_").append(request.g());
                break;
            case GET_FAVORITE_FRIENDS:
            case GET_FRIENDS:
            case GET_SAME_CHANNEL_FRIENDS:
            case GET_GROUPS:
            case GET_GROUP_MEMBERS:
                sb.append("_").append(request.c()).append("_").append(request.d());
                break;
            default:
                // Any other type gets a value from a counter shared by all such types, such as 0,
                // then 1, then 2. Each call therefore has a unique key and never joins another
                // future.
                sb.append("_").append(a_4.getAndIncrement());
                break;
            }
            return sb.toString();
        }
    }

    /**
     * Returns the pending future for the request's key, or a new one. The listener is added to
     * whichever future is returned, outside the lock.
     */
    private <RO> ApiRequestFuture<RO> a(jp.elvivan.android.sdk.a.a.c request, ApiRequestFutureListener<RO> listener) {
        if (request == null) {
            throw new IllegalArgumentException("request is null.");
        }
        d<RO> future = null;
        String key = a_3.a(request);
        boolean isNewRequest = false;
        synchronized (this) {
            try {
                // Keys begin with the API type's ordinal, so a stored future was created for the
                // same API type. Any failure here is swallowed and a new future is made instead.
                @SuppressWarnings("unchecked") d<RO> cached = (d<RO>) c.get(key);
                future = cached;
            } catch (Exception e) {
            }
            if (future == null) {
                isNewRequest = true;
                future = new d<>();
                // The manager's listener goes on before the future is published in the map, so it
                // is attached ahead of any caller's listener.
                if (b != null && b.a()) {
                    future.addListener(new c<RO>(request, b));
                }
                c.put(key, future);
            }
        }
        // Only the caller that created the future starts execution, and only after leaving the
        // lock. Callers that join a pending request just add their listener.
        if (isNewRequest) {
            d.execute(new b<>(key, request, future));
        }
        if (listener != null) {
            future.addListener(listener);
        }
        return future;
    }

    public final e a() {
        return b;
    }

    /**
     * Called from the worker's finally block. After removal, an identical call dispatches again
     * instead of joining the finished future.
     */
    final void a(String key) {
        synchronized (this) {
            c.remove(key);
        }
    }

    private final class b<RO> implements Runnable {
        private final d<RO> d;
        private final String b;
        private final jp.elvivan.android.sdk.a.a.c c;

        b(String key, jp.elvivan.android.sdk.a.a.c request, d<RO> future) {
            this.b = key;
            this.c = request;
            this.d = future;
        }

        @Override
        public final void run() {
            try {
                try {
                    e manager = a_2.this.a();
                    f token = null;

                    if (manager != null && manager.a()) {
                        token = manager.b();
                    }

                    // A value held by the manager completes the future without going to the transport
                    if (token != null && token.a != null) {
                        d.a(token.a);
                        return;
                    }
                } catch (Throwable ignored) {
                }
                try {
                    a_2.this.a_4.a(c, d);
                } catch (Throwable t) {
                    d.a(t);
                }
            } finally {
                // Runs on every path, including the early return, so a key never stays mapped to a
                // finished future.
                a_2.this.a(b);
            }
        }
    }

    @Override
    public final ApiRequestFuture<AccessToken> getAccessToken(String issuerId, String address, ApiRequestFutureListener<AccessToken> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_ACCESS_TOKEN);
        // GET_ACCESS_TOKEN is keyed by ordinal alone, so a concurrent call with a different
        // issuerId or address joins the pending request and receives its result.
        request.a(issuerId);
        request.b(address);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<Users> getFavoriteFriends(int start, int count, ApiRequestFutureListener<Users> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_FAVORITE_FRIENDS);
        request.a(start);
        request.b(count);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<Users> getFriends(int start, int count, ApiRequestFutureListener<Users> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_FRIENDS);
        request.a(start);
        request.b(count);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<Users> getFriends(String[] mids, ApiRequestFutureListener<Users> listener) {
        // GET_PROFILES falls into the counter case, so each lookup runs on its own whatever ids
        // are passed.
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_PROFILES);
        request.a(mids);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<GroupMembers> getGroupMembers(String groupId, int start, int count, ApiRequestFutureListener<GroupMembers> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_GROUP_MEMBERS);
        request.c(groupId);
        // Start is raised to at least 1 and count is clamped to 1..500 before keying. For example,
        // start 0 and count 800 become start 1 and count 500.
        request.a(start <= 0 ? 1 : start);
        request.b(count <= 0 ? 1 : count > 500 ? 500 : count);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<Groups> getGroups(int start, int count, ApiRequestFutureListener<Groups> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_GROUPS);
        // Same bounds as group members: start at least 1, count between 1 and 500.
        request.a(start <= 0 ? 1 : start);
        request.b(count <= 0 ? 1 : count > 500 ? 500 : count);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<Profile> getMyProfile(ApiRequestFutureListener<Profile> listener) {
        // GET_MY_PROFILE and GET_OTP are keyed by ordinal alone, so concurrent calls share one
        // in-flight request.
        return a(new jp.elvivan.android.sdk.a.a.c(ApiType.GET_MY_PROFILE), listener);
    }

    @Override
    public final ApiRequestFuture<Otp> getOtp(ApiRequestFutureListener<Otp> listener) {
        return a(new jp.elvivan.android.sdk.a.a.c(ApiType.GET_OTP), listener);
    }

    @Override
    public final ApiRequestFuture<Users> getSameChannelFriend(int start, int count, ApiRequestFutureListener<Users> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.GET_SAME_CHANNEL_FRIENDS);
        request.a(start);
        request.b(count);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<String> logout(String accessToken, ApiRequestFutureListener<String> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.LOGOUT);
        request.f(accessToken);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<PostEventResult> postEvent(String[] channelIdList, int eventType, String accessToken, Map<String, Object> eventMessage, Map<String, Object> eventMetaData, ApiRequestFutureListener<PostEventResult> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.POST_EVENT);
        // POST_EVENT keys get a counter suffix, so every event is dispatched even when its
        // arguments match an earlier call.
        request.a(channelIdList);
        request.c(eventType);
        request.e(accessToken);
        request.a(eventMessage);
        request.b(eventMetaData);
        return a(request, listener);
    }

    @Override
    public final ApiRequestFuture<String> uploadProfileImage(String filePath, ApiRequestFutureListener<String> listener) {
        jp.elvivan.android.sdk.a.a.c request = new jp.elvivan.android.sdk.a.a.c(ApiType.UPLOAD_PROFILE_IMAGE);
        // The UPLOAD_PROFILE_IMAGE key appends request.g(), so uploads share a future only while
        // g() returns the same value.
        request.d(filePath);
        return a(request, listener);
    }
}

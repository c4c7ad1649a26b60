/*
 * Runs the OneKlik setup chain: checkLogin, then checkBiodata, then loadAccessToken, each step
 * starting the next from an API callback. checkLogin fetches member info only when none is logged
 * in. checkBiodata reads the login state again from AppData and fetches biodata. loadAccessToken
 * reads the biodata back from AppData and requests the token. Results are read from shared AppData
 * state, not from the API responses, and each step reports failure to the view on its own.
 */
package id.co.quasalix.oneklik;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;

public class OneKlikPresenter extends BasePresenter<IOneKlikContract.IOneKlikView> implements IOneKlikContract.IOneKlikPresenter {
	public OneKlikPresenter(IOneKlikContract.IOneKlikView view) {
		super(view);
	}

	public OneKlikPresenter(IOneKlikContract.IOneKlikView view, Context context) {
		super(view, context);
	}

	@Override
	public void loadAccessToken() {
		// The biodata is captured as final so the token callback can hand it to the view along
		// with the token.
		final BiodataDetail biodataDetail = AppData.getInstance(context).getBiodataDetail();
		// Without details the view would later have no member number to pass to the widget, so the
		// chain stops here.
		if (biodataDetail == null || biodataDetail.details == null) {
			view.onError("Gagal mengambil informasi pengguna");
			return;
		}
		ApiListener listener = new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi apiBase, String error) {
				view.onTokenError("Gagal mengambil token OneKlik");
			}

			@Override
			public void apiListenerOnResponse(BaseApi apiBase, ApiResponse response) {
				// The cast matches the type that OneKlikApi declares in getGsonType.
				TokenResponse s = (TokenResponse) response.json;
				if (s == null) {
					view.onTokenError("Gagal mengambil token OneKlik");
					return;
				}
				// Any non-empty ErrorCode counts as failure, even when a token field is also set.
				if (s.ErrorCode != null && s.ErrorCode.length() > 0) {
					// ErrorMessage maps a language name to text; only the "Indonesian" entry is
					// shown, and any other shape falls back to a fixed message.
					if (s.ErrorMessage != null && s.ErrorMessage.containsKey("Indonesian")) {
						view.onTokenError(s.ErrorMessage.get("Indonesian"));
					} else {
						view.onTokenError("Undefined error");
					}
				} else {
					view.onTokenSuccess(s, biodataDetail);
				}
			}

			@Override
			public void apiListenerOnCached(BaseApi apiBase) {
			}
		};
		new OneKlikApi(context, listener).execute();
	}

	@Override
		public void checkLogin() {
		final MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
		if (memberInfo == null || !memberInfo.isLogged()) {
			// A fresh and a cached reply both go on to checkBiodata, which decides from AppData
			// whether the login actually succeeded.
			ApiListener listener = new ApiListener() {
				@Override
				public void apiListenerOnError(BaseApi apiBase, String error) {
					view.onError(error);
				}

				@Override
				public void apiListenerOnResponse(BaseApi apiBase, ApiResponse response) {
					checkBiodata();
				}

				@Override
				public void apiListenerOnCached(BaseApi apiBase) {
					checkBiodata();
				}
			};
			new MemberInfoApi(context, listener).execute();
		}
		else {
			checkBiodata();
		}
	}

	private void checkBiodata() {
		final MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
		// This second check catches the case where the member info fetch finished without leaving
		// a logged-in member.
		if (memberInfo == null || !memberInfo.isLogged()) {
			view.onError("Untuk bisa melakukan registrasi OneKlik Anda harus login terlebih dahulu");
		} else {
			// As with member info, a cached or fresh biodata reply both move on, and
			// loadAccessToken checks whether usable details exist.
			new BiodataApi(context, new ApiListener() {
				@Override
				public void apiListenerOnError(BaseApi apiBase, String error) {
					view.onError(error);
				}

				@Override
				public void apiListenerOnResponse(BaseApi apiBase, ApiResponse response) {
					loadAccessToken();
				}

				@Override
				public void apiListenerOnCached(BaseApi apiBase) {
					loadAccessToken();
				}
			}).execute();
		}
	}
}

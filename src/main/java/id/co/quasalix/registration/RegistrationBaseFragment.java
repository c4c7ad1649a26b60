/*
 * Base for the registration pages, storing the LoginReferrer that RegistrationActivity hands to
 * each page for subclasses to read.
 */
package id.co.quasalix.registration;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.login.LoginReferrer;

public abstract class RegistrationBaseFragment extends BaseFragment {
	
	protected LoginReferrer loginReferrer;
	
	public void setLoginReferrer(LoginReferrer referrer) {
		this.loginReferrer = referrer;
	}
}

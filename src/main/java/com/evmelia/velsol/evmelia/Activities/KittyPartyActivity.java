/*
 * Kitty party home form with the default five fields. It supplies the kitty party retrieve call
 * and the create and update calls tagged "kitty_party".
 */
package com.evmelia.velsol.evmelia.Activities;

import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.MSG;

import retrofit2.Call;

public class KittyPartyActivity extends EventHomeActivity {
    @Override
    protected Call<?> load(APIService service, String mobile) {
        return service.getkittyPartyDetails(mobile);
    }

    @Override
    protected Call<MSG> save(APIService service, String mobile, String[] v, boolean update) {
        // Both calls take v in field order: invitee, message, date, time and location.
        return update
                ? service.kittypartyUpodateFragment(mobile, "kitty_party", v[0], v[1], v[2], v[3], v[4], "")
                : service.kittypartypostFragment(mobile, "kitty_party", v[0], v[1], v[2], v[3], v[4], "");
    }
}

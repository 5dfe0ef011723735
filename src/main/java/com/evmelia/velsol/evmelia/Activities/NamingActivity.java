/*
 * Replaces the default form with naming_home_layout's eight fields. These are the surname and the
 * child, father and mother names, then the shared message, date, time and location inputs. The
 * saved record comes from the shared home retrieve call keyed by "naming". The same eight values
 * go in order to the create or update call.
 */
package com.evmelia.velsol.evmelia.Activities;

import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.birthdayModels.BdayEventHome;
import com.evmelia.velsol.evmelia.birthdayResponse.HomeRetriveResponse;

import retrofit2.Call;

/**
 * The naming ceremony's home form: the family, the child, the message, and when and where.
 */
public class NamingActivity extends EventHomeActivity {
    @Override
    protected int layout() {
        return R.layout.naming_home_layout;
    }

    @Override
    protected int[] fields() {
        return new int[]{R.id.naming_surname_input, R.id.naming_child_name_input, R.id.naming_father_name_input,
                R.id.naming_mother_name_input, R.id.event_home_message_input, R.id.event_home_date_input,
                R.id.event_home_time_input, R.id.event_home_location_input};
    }

    @Override
    protected String[] errors() {
        // Location alone has a null error, so it is the one field that may be left empty.
        return new String[]{"Enter Surname", "Enter Child Name", "Enter Father Name", "Enter Mother Name",
                "Enter Message", "Enter Date", "Enter Time", null};
    }

    @Override
    protected Call<?> load(APIService service, String mobile) {
        return service.homeRetrive(mobile, "naming");
    }

    @Override
    protected String[] saved(Object reply) {
        // homeRetrive's reply is cast here, so load() and saved() must stay paired. Any status
        // other than 200 leaves the form blank.
        HomeRetriveResponse response = (HomeRetriveResponse) reply;
        if (response.getResponse() != 200) {
            return null;
        }
        BdayEventHome home = response.getBdayEventHome();
        // getBday_person_name fills the child name input, which is second in fields().
        return new String[]{home.getSurname(), home.getBday_person_name(), home.getFather_name(), home.getMother_name(),
                home.getMessage(), home.getDate(), home.getTime(), home.getLocation_name()};
    }

    @Override
    protected Call<MSG> save(APIService service, String mobile, String[] v, boolean update) {
        return update
                ? service.homeFragmentsUpdate(mobile, "naming", v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], "")
                : service.homeFragments(mobile, "naming", v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], "");
    }
}

// Stand-in for the EggRating rating-prompt library (no registry serves it): the types only, since the app just
// declares fields of them.
package com.eggdigital.android.eggrating;

public class EggRating {
    public static class Configuration {
    }
}

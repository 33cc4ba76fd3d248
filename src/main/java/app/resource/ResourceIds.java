/*
 * Holds a single integer resource id as a static constant.
 */
package app.resource;

/**
 * Resource id constants.
 */
public final class ResourceIds
{
    public static final int common_google_play_services_unknown_issue;

    /**
     * The blank final field must be assigned exactly once, here.
     */
    static
    {
        common_google_play_services_unknown_issue = 2131427368;
    }
}

/*
 * Registers a recent-query search suggestions provider by passing its authority and query-only
 * mode to setupSuggestions.
 */
package ca.melnodex.waterlevels.data;

import android.content.SearchRecentSuggestionsProvider;

public class RecentSearchProvider extends SearchRecentSuggestionsProvider {
  public final static String AUTHORITY = "ca.melnodex.waterlevels.data.RecentSearchProvider";
  public final static int MODE = DATABASE_MODE_QUERIES;

  public RecentSearchProvider() {
    this.setupSuggestions(AUTHORITY, MODE);
  }
}

/*
 * Holds the two database factories and the gauge Cupboard, and combines them into a UserService
 * for a given context.
 */
package ca.melnodex.waterlevels.data;

import android.content.Context;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import nl.qbusict.cupboard.Cupboard;

/**
 * Lombok generates a constructor that takes the three fields in declared order, with their names
 * given through ConstructorProperties.
 */
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({ "userDatabaseFactory",
    "gaugeDatabaseFactory", "gaugeCupboard" }) ))
public class ServiceBuilder {
  private final UserDatabaseFactory userDatabaseFactory;
  private final GaugeDatabaseFactory gaugeDatabaseFactory;
  private final Cupboard gaugeCupboard;

  public UserService userService(final Context context) {
    return new UserService(userDatabaseFactory.build(context),
        gaugeDatabaseFactory.build(context), gaugeCupboard);
  }
}

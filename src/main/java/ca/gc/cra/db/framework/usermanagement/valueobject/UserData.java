package ca.gc.cra.db.framework.usermanagement.valueobject;

import java.io.Serializable;

/**
 * The user on whose behalf a data broker acts; rows written for the user carry the user's id in
 * their tracking user column.
 */
public class UserData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Written as given into each row's tracking user column.
   */
  private final String userId;

  /**
   * @param userId The user's id.
   */
  public UserData(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}

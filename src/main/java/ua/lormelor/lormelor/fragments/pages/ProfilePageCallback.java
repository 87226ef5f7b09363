/*
 * The component behind BaseProfileFragment must implement this to receive the PageProfileFragment
 * on its first attach.
 */
package ua.lormelor.lormelor.fragments.pages;

public interface ProfilePageCallback {
  void attachProfilePage(PageProfileFragment fragment);
}

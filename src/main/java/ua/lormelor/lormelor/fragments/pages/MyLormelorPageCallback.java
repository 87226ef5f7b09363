package ua.lormelor.lormelor.fragments.pages;

/**
 * Component side that receives a PageMyLormelorFragment on its first attach.
 */
public interface MyLormelorPageCallback {
  void attachMyLormelorPage(PageMyLormelorFragment fragment);
}

/*
 * The Gson types of the JSON maps the Flutter pages send (see FlutterCommunicationHandler).
 */
package com.pririnex.smartq.flutter_communication

import com.google.gson.reflect.TypeToken

class HomePageMapType : TypeToken<HashMap<String, Any>>()

class FoodcourtMapType : TypeToken<HashMap<String, Any>>()

class RouteDataMapType : TypeToken<HashMap<String, Any>>()

class RestaurantMapType : TypeToken<HashMap<String, Any>>()

class CartOptionMapType : TypeToken<HashMap<String, Any>>()

class LoginDataMapType : TypeToken<HashMap<String, Any?>>()

class ApiHeadersMapType : TypeToken<Map<String?, String?>>()

class AppHeaderMapType : TypeToken<Map<String?, String?>>()

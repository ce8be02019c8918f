package welnolor.Solupple.texteigh.compacomet

import com.google.gson.reflect.TypeToken

/**
 * 获取对象的 Type
 */
class ResponseBodyType : TypeToken<HashMap<String, Any?>>()

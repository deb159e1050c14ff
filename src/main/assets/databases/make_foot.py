#!/usr/bin/env python3
"""Builds the shipped database `foot` beside this file, and the placeholder art, sounds and
fonts that the app finds by name. Run from the project's top folder: python3 src/main/assets/databases/make_foot.py

The teams are those of DatabaseHelper.getUpdateSql(), read from its source. Each picture is one
solid shape; colours tell the pictures apart.
"""
import colorsys, math, os, re, shutil, sqlite3, struct, wave, zlib

RES = 'src/main/res'
DB = 'src/main/assets/databases/foot'
COUNTRIES = {3: 'Allemagne', 5: 'Angleterre', 14: 'Belgique', 16: 'Brésil', 27: 'Espagne',
             32: 'France', 40: 'Italie', 56: 'Pays-Bas', 57: 'Portugal'}
# name, kind, cost (0: free), colour, shape on a 96 x 96 ground: ('disk', cx, cy, r) or ('rect', x0, y0, x1, y1)
KINDS = {'body': ('disk', 48, 44, 28), 'hair': ('rect', 22, 10, 74, 26), 'eyes': ('rect', 32, 36, 64, 44),
         'moustache': ('rect', 36, 54, 60, 58), 'mouth': ('rect', 40, 61, 56, 66), 'clothe': ('rect', 14, 74, 82, 96)}
PARTS = [('male_body_1', 'body', 0, '#F1C27D'), ('male_body_2', 'body', 0, '#C68642'), ('male_body_3', 'body', 0, '#8D5524'),
         ('male_hair_1', 'hair', 0, '#4A2C17'), ('male_hair_2', 'hair', 0, '#D8B45A'), ('male_hair_3', 'hair', 0, '#1E1E1E'),
         ('male_eyes_1', 'eyes', 0, '#2E6FD8'), ('male_eyes_2', 'eyes', 0, '#2E9E4F'),
         ('male_moustache_1', 'moustache', 0, '#3B2A1A'), ('male_moustache_2', 'moustache', 0, '#777777'),
         ('male_mouth_1', 'mouth', 0, '#C0392B'), ('male_mouth_2', 'mouth', 0, '#E67E22'),
         ('male_clothe_1', 'clothe', 0, '#1F6FB2'), ('male_clothe_2', 'clothe', 0, '#C0392B'),
         ('male_hair_4', 'hair', 100, '#B03A2E'), ('male_eyes_3', 'eyes', 80, '#7A3FD1'),
         ('male_moustache_3', 'moustache', 120, '#B5651D'), ('male_clothe_3', 'clothe', 200, '#F1C40F')]


def rgba(colour, alpha=255):
    return tuple(int(colour[i:i + 2], 16) for i in (1, 3, 5)) + (alpha,)


def hue(n):
    return '#%02x%02x%02x' % tuple(int(255 * c) for c in colorsys.hsv_to_rgb((n * 0.618034) % 1, 0.7, 0.85))


def png(name, w, h, colour, shape):
    """A w x h PNG, transparent but for one shape in colour."""
    def inside(x, y):
        if shape[0] == 'disk':
            return (x - shape[1]) ** 2 + (y - shape[2]) ** 2 <= shape[3] ** 2
        return shape[1] <= x < shape[3] and shape[2] <= y < shape[4]
    rows = b''.join(b'\0' + b''.join(bytes(rgba(colour) if inside(x, y) else (0, 0, 0, 0)) for x in range(w))
                    for y in range(h))
    chunk = lambda kind, data: struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open('%s/drawable/%s.png' % (RES, name), 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def sound(name, frequency):
    with wave.open('%s/raw/%s.wav' % (RES, name), 'wb') as w:
        w.setparams((1, 1, 8000, 0, 'NONE', None))
        w.writeframes(bytes(128 + int(100 * math.sin(2 * math.pi * frequency * t / 8000)) for t in range(2000)))


def teams_sql():
    source = open('src/main/java/liya/logoquizfootball/db/DatabaseHelper.java', encoding='utf-8').read()
    body = source[source.index('updateSql = "'):source.index('return updateSql;')]
    escapes = {'n': '\n', 't': '\t', '\\': '\\', '"': '"', "'": "'"}
    return ''.join(re.sub(r'\\(.)', lambda m: escapes[m.group(1)], s) for s in re.findall(r'"((?:[^"\\]|\\.)*)"', body))


if os.path.exists(DB):
    os.remove(DB)
db = sqlite3.connect(DB)
db.executescript('''
CREATE TABLE team (id INTEGER PRIMARY KEY, fr TEXT, en TEXT, es TEXT, country_id INTEGER, image TEXT,
                   rating INTEGER, difficulty INTEGER, answered INTEGER NOT NULL DEFAULT 0);
CREATE TABLE country (id INTEGER PRIMARY KEY, fr TEXT);
CREATE TABLE avatar_images (name TEXT PRIMARY KEY, is_male INTEGER, is_body INTEGER, is_hair INTEGER,
                            is_moustache INTEGER, is_mouth INTEGER, is_clothe INTEGER, is_eyes INTEGER,
                            cost INTEGER NOT NULL DEFAULT 0, unlocked INTEGER NOT NULL DEFAULT 0);
''')
db.executescript(teams_sql())
db.executemany('INSERT INTO country (id, fr) VALUES (?, ?)', COUNTRIES.items())
kinds = ['body', 'hair', 'moustache', 'mouth', 'clothe', 'eyes']
db.executemany('INSERT INTO avatar_images VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?, 0)',
               [(n,) + tuple(int(k == kind) for k in kinds) + (cost,) for n, kind, cost, _ in PARTS])
db.execute('PRAGMA user_version = 4')
db.commit()

for d in ('drawable', 'raw'):
    os.makedirs('%s/%s' % (RES, d), exist_ok=True)
for (team,) in db.execute('SELECT id FROM team'):
    png('img%d' % team, 64, 64, hue(team), ('disk', 32, 32, 30))
db.close()
for name, kind, _, colour in PARTS:
    png(name, 96, 96, colour, KINDS[kind])
png('transparent_layer', 96, 96, '#000000', ('rect', 0, 0, 0, 0))
codes = re.findall(r'<item>([a-z]{2})</item>', open(RES + '/values/arrays.xml', encoding='utf-8').read())
for i, code in enumerate(codes):
    png('img_' + code, 32, 20, hue(i), ('rect', 0, 0, 32, 20))
png('good', 64, 64, '#2E7D32', ('disk', 48, 48, 14))
for i, colour in enumerate(['#FFE082', '#FFCA28', '#FFA000', '#F57C00', '#E65100']):
    png('coin_buy_%d' % (i + 1), 48, 48, colour, ('disk', 24, 24, 10 + 3 * i))
png('bg1_split', 8, 48, '#1B5E20', ('rect', 0, 0, 8, 48))
png('lvl_locked', 48, 48, '#9E9E9E', ('rect', 0, 0, 48, 48))
png('lvl_unlocked', 48, 48, '#43A047', ('rect', 0, 0, 48, 48))
sound('good_answer1', 880)
sound('wrong_answer1', 200)
os.makedirs('src/main/assets/fonts', exist_ok=True)
shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf', 'src/main/assets/fonts/big_noodle_titling.ttf')
shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSerif-BoldItalic.ttf', 'src/main/assets/fonts/Pacifico.ttf')
